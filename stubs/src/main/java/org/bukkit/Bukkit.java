/*
 * main loads the class named in plugin.yml and enables it. It turns each stdin line into a join,
 * right-click or death event, or into a command from the named player or the console. It disables
 * the plugin on stop or at end of input; Bukkit itself has no such entry point.
 */
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import dev.dejvokep.boostedyaml.YamlDocument;

// Stand-in for Bukkit and its server (not Minecraft), driven by console lines.
public class Bukkit {
	private static Bukkit server;
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final CommandSender console = new CommandSender("CONSOLE");
	private JavaPlugin plugin;
	private YamlDocument pluginYml;

	public static Bukkit getServer() {
		return server;
	}

	public World getWorld(String name) {
		return List.of("world", "world_nether", "world_the_end").contains(name) ? new World(name) : null;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	private void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " issued server command: /" + line);
		String[] words = line.split(" ");
		return server.pluginYml.contains("commands." + words[0])
				&& server.plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		YamlDocument yml = server.pluginYml = YamlDocument.create(Bukkit.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		server.plugin.init(new PluginDescriptionFile(yml.getString("version")), new File("plugins", yml.getString("name")));
		server.plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" "), said = line.split(": ", 2);
			Player player = words.length > 1 ? server.players.computeIfAbsent(words[1], Player::new) : null;
			switch (words[0]) {
				case "join" -> {
					server.callEvent(new PlayerJoinEvent(player));
					player.playedBefore = true;
				}
				case "click" -> {
					if (words.length > 3) {
						player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
					}
					server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
				}
				case "die" -> {
					player.world = new World(words.length > 2 ? words[2] : "world");
					server.callEvent(new PlayerDeathEvent(player));
				}
				default -> dispatchCommand(said.length > 1 ? server.players.computeIfAbsent(said[0], Player::new) : server.console, said[said.length - 1]);
			}
		}
		server.plugin.onDisable();
	}
}
