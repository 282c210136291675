package org.bukkit;

// Bukkit stand-in

public enum ChatColor {
    /**
     * Only three of Bukkit's colors exist here.
     */
    DARK_PURPLE, GREEN, WHITE;

    public net.md_5.bungee.api.ChatColor asBungee() {
        return net.md_5.bungee.api.ChatColor.valueOf(name());
    }

    @Override
    public String toString() {
        return asBungee().toString();
    }

    public static String translateAlternateColorCodes(char code, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(code, text);
    }
}
