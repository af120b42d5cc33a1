package org.bukkit;

// Stand-in for Bukkit's world difficulty.
public enum Difficulty {
	HARD
}
