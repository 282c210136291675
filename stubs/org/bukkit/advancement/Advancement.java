package org.bukkit.advancement;

// Bukkit stand-in

public interface Advancement {

    /**
     * Declares only getDisplay of Bukkit's Advancement methods.
     */
    AdvancementDisplay getDisplay();
}
