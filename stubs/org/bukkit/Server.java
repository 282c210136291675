package org.bukkit;

// Bukkit stand-in

public interface Server {

    Bukkit getPluginManager();
}
