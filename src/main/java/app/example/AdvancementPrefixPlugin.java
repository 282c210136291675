/*
 * Rebuilds advancement announcements as chat components. When a player completes an advancement
 * whose display announces to chat, it looks up the player's LuckPerms prefix and builds a message
 * with the advancement title in color. Hovering over the title shows the title and description,
 * and the message goes to every online player. The listener is registered only after onEnable
 * finds the LuckPerms service, so the handler can rely on luckPerms being set.
 */
package app.example;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.model.user.User;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.advancement.AdvancementDisplay;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancementPrefixPlugin extends JavaPlugin implements Listener {

    /**
     * Assigned once in onEnable from the service registry; if LuckPerms is absent it stays null,
     * but the listener is then never registered.
     */
    private LuckPerms luckPerms;

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&cAPP&7] &2Plugin has been enabled"));
        RegisteredServiceProvider<LuckPerms> provider = Bukkit.getServicesManager().getRegistration(LuckPerms.class);
        if (provider != null) {
            luckPerms = provider.getProvider();
            // Registering only on success keeps onPlayerAdvancement from running with a null
            // luckPerms field.
            Bukkit.getPluginManager().registerEvents(this, this);
        } else {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&cAPP&7] &4LuckPerms not found! Disabling plugin..."));
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&cAPP&7] &2Plugin has been disabled"));
    }

    @EventHandler
    public void onPlayerAdvancement(PlayerAdvancementDoneEvent event) {
        Player player = event.getPlayer();
        // If getUser returns null for this player, the advancement is not announced at all.
        User user = luckPerms.getUserManager().getUser(player.getUniqueId());
        if (user != null) {
            String prefix = user.getCachedData().getMetaData().getPrefix();
            // These sentinels remain when the display is missing or does not announce to chat, and
            // the title sentinel then causes the early return below.
            String advancementTitle = "[Unknown Title]";
            String advancementDescription = "[No Description]";
            ChatColor advancementColor = ChatColor.WHITE; // Default color

            // Retrieve the title, description, and color of the advancement
            if (event.getAdvancement().getDisplay() != null && event.getAdvancement().getDisplay().shouldAnnounceChat()) {
                AdvancementDisplay display = event.getAdvancement().getDisplay();
                advancementTitle = display.getTitle();
                advancementDescription = display.getDescription();
                // The color comes from the display's frame type, so different advancement types
                // render in different colors.
                advancementColor = display.getType().getColor();
            }

            // Exclude advancements whose title contains "Adventure" or is "[Unknown Title]"
            if (advancementTitle.equals("[Unknown Title]") || advancementTitle.contains("Adventure")) {
                return;
            }

            // Create a new message with component for hover event
            TextComponent newMessage = new TextComponent("");
            if (prefix != null && !prefix.isEmpty()) {
                // The prefix is trimmed, its & codes are translated, and the name is appended with
                // no separator, so "&c[Admin] " plus "Steve" becomes a red "[Admin]Steve".
                TextComponent playerName = new TextComponent(ChatColor.translateAlternateColorCodes('&', prefix.trim()) + player.getName());
                newMessage.addExtra(playerName);
            } else {
                newMessage.addExtra(player.getName());
            }
            newMessage.addExtra(ChatColor.WHITE + " has made the advancement ");
            TextComponent titleComponent = new TextComponent("[" + advancementTitle + "]");
            // The Bukkit color is converted through its RGB value, so the component carries an
            // explicit color instead of a legacy code inside its text.
            titleComponent.setColor(net.md_5.bungee.api.ChatColor.of(advancementColor.asBungee().getColor()));

            // Build the hover content with title and description
            String hoverText = ChatColor.translateAlternateColorCodes('&', advancementColor + advancementTitle + "\n" + advancementColor + advancementDescription);
            // The color code is repeated before the description so both hover lines use the frame
            // color; any & codes in the title or description are translated as well.
            titleComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(hoverText)));

            newMessage.addExtra(titleComponent);

            // Broadcast the message to all online players
            for (Player p : Bukkit.getOnlinePlayers()) {
                // Only players are iterated, so the console does not receive this message.
                p.spigot().sendMessage(newMessage);
            }
        }
    }
}
