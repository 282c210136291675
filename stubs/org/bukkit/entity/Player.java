package org.bukkit.entity;

// Bukkit stand-in

import java.util.UUID;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public record Player(String getName) {

    /**
     * The UUID comes from the name alone, so same-named players share one.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName.getBytes());
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(BaseComponent message) {
        System.out.println(getName + " <- " + ComponentSerializer.toString(message));
    }
}
