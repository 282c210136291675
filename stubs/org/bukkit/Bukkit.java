package org.bukkit;

// Bukkit stand-in

import app.example.AdvancementPrefixPlugin;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.luckperms.api.LuckPerms;
import org.bukkit.advancement.AdvancementDisplay;
import org.bukkit.advancement.AdvancementDisplayType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.mockito.Mockito;

public final class Bukkit {

    private static Bukkit server;

    private final Set<Player> players = new LinkedHashSet<>();

    private LuckPerms luckPerms;

    private Listener listener;

    private boolean disabled;

    public static Bukkit getConsoleSender() {
        return server;
    }

    public static Bukkit getServicesManager() {
        return server;
    }

    public static Bukkit getPluginManager() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type) {
        return luckPerms == null ? null : () -> type.cast(luckPerms);
    }

    /**
     * Keeps only the latest listener and ignores the plugin argument, unlike Bukkit, where each
     * registered listener keeps receiving events.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listener = listener;
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (!disabled) {
            listener = null;
            disabled = true;
            plugin.onDisable();
        }
    }

    // Arguments: [--without-luckperms] player|prefix|frame|title|description[|quiet] ...
    public static void main(String[] args) {
        server = new Bukkit();
        LuckPerms luckPerms = Mockito.mock(LuckPerms.class, Mockito.RETURNS_DEEP_STUBS);
        List<String> arguments = new ArrayList<>(List.of(args));
        server.luckPerms = arguments.remove("--without-luckperms") ? null : luckPerms;
        AdvancementPrefixPlugin plugin = new AdvancementPrefixPlugin();
        plugin.onEnable();
        for (String argument : arguments) {
            String[] part = argument.split("\\|", -1);
            Player player = new Player(part[0]);
            server.players.add(player);
            Mockito.when(luckPerms.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getPrefix()).thenReturn(part[1]);
            // No event system here: each argument is handed straight to the plugin, and only while
            // it is the registered listener.
            if (server.listener == plugin) {
                plugin.onPlayerAdvancement(new PlayerAdvancementDoneEvent(player, () -> part[2].isEmpty() ? null : new AdvancementDisplay(part[3], part[4], AdvancementDisplayType.valueOf(part[2]), part.length < 6)));
            }
        }
        server.disablePlugin(plugin);
    }
}
