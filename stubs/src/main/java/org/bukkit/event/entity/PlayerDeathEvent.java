package org.bukkit.event.entity;

import org.bukkit.entity.Player;

// Stand-in for Bukkit's death event.
public record PlayerDeathEvent(Player getEntity) {
}
