package org.bukkit.event.player;

// Bukkit stand-in

import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;

public record PlayerAdvancementDoneEvent(Player getPlayer, Advancement getAdvancement) {}
