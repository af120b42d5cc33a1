package org.bukkit;

// Stand-in for Bukkit's item types.
public enum Material {
	AIR, GOLDEN_APPLE, STONE
}
