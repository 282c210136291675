package org.bukkit.advancement;

// Bukkit stand-in

import org.bukkit.ChatColor;

public enum AdvancementDisplayType {
    TASK, GOAL, CHALLENGE;

    public ChatColor getColor() {
        return this == CHALLENGE ? ChatColor.DARK_PURPLE : ChatColor.GREEN;
    }
}
