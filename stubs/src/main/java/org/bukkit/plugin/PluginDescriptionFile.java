package org.bukkit.plugin;

// Stand-in for what Bukkit reads from plugin.yml.
public record PluginDescriptionFile(String getVersion) {
}
