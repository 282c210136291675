package org.bukkit.plugin.java;

// Bukkit stand-in

import org.bukkit.Bukkit;
import org.bukkit.Server;

public abstract class JavaPlugin {

    /**
     * Abstract here, while Bukkit's JavaPlugin gives both an empty default.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return Bukkit::getPluginManager;
    }
}
