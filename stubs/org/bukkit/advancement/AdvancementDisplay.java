package org.bukkit.advancement;

// Bukkit stand-in

public record AdvancementDisplay(String getTitle, String getDescription, AdvancementDisplayType getType, boolean shouldAnnounceChat) {}
