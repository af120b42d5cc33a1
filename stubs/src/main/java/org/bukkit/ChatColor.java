package org.bukkit;

// Stand-in for Bukkit's chat formats, each printing as its formatting code.
public enum ChatColor {
	GREEN, RED, DARK_RED, BOLD;

	@Override
	public String toString() {
		return "\u00a7" + "ac4l".charAt(ordinal());
	}
}
