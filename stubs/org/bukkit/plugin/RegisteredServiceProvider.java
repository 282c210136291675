package org.bukkit.plugin;

// Bukkit stand-in

public interface RegisteredServiceProvider<T> {

    /**
     * A single-method interface here, while Bukkit's is a class.
     */
    T getProvider();
}
