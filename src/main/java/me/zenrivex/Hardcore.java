/*
 * Runs a lives-based hardcore mode: each player gets a life count stored in the plugin config
 * under their UUID. Deaths take a life, right-clicking a golden apple adds one, and reaching zero
 * bans the player for general.banTime and restores the starting count. onEnable prepares the
 * config and applies difficulty, mob-limit and PvP settings to the listed worlds before
 * registering the event handlers. Every handler reads and writes the same shared config, saving it
 * to disk after each change.
 */
package me.zenrivex;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Hardcore extends JavaPlugin implements Listener{
	
	public int startingLives;
	/**
	 * Captured once at enable for world setup; onDeath reads general.worlds from the config afresh
	 * instead.
	 */
	public List<String> worldList;
	@Override
	public void onEnable(){
		this.getLogger().info("Simple Hardcore 1.0 Installed and Running.");
	// With no data folder yet, the bundled defaults are written to disk and reloaded; on later
	// runs the existing file is kept without merging defaults.
	if(!this.getDataFolder().exists()){
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}else{
		getConfig().options().copyDefaults(false);
	}if(!getConfig().contains("general.banTime")){
		getConfig().createSection("general.banTime");
		getConfig().set("general.banTime", "1week");
	}
	
	worldList = getConfig().getStringList("general.worlds");
	saveConfig();
	
	if(!getConfig().getBoolean("general.firstSetup")){
		startingLives = getConfig().getInt("general.playerLives");
		getConfig().set("general.firstSetup", true);
	}
	
	// Each of these three blocks touches only names in worldList that resolve to a loaded world;
	// unknown names are skipped rather than failing.
	if(getConfig().getBoolean("general.overrideDiffiulty")){
		for(String s : worldList){
			if(Bukkit.getServer().getWorld(s) == null){
				continue;
			}
			Bukkit.getServer().getWorld(s).setDifficulty(Difficulty.HARD);
		}
	}
	
	if(getConfig().getBoolean("general.forceNumberOfMobs")){
		for(String s : worldList){
			if(Bukkit.getServer().getWorld(s) == null){
				continue;
			}
			Bukkit.getServer().getWorld(s).setMonsterSpawnLimit(getConfig().getInt("general.maxMobs"));
		}
	}
	if(getConfig().getBoolean("general.pvp")){
		for(String s : worldList){
			if(Bukkit.getServer().getWorld(s) == null){
				continue;
			}
			Bukkit.getServer().getWorld(s).setPVP(true);
		}
	}
	startingLives = getConfig().getInt("general.playerLives");
	
	// Without this registration none of the @EventHandler methods below would receive events.
	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	
	// Re-reads config.yml from disk; a failure is only printed and enabling continues with the
	// config already in memory.
	try {
		getConfig().load(this.getDataFolder().getAbsolutePath() + "/config.yml");
	} catch (Exception e) {
		e.printStackTrace();
	}
	saveConfig();
	reloadConfig();
	}
	
	
	
	public void onReload(){
		reloadConfig();
	}
	
	
	
	
	
	public void onDisable(){
		saveConfig();
	}
	
	
	
	
	
	/**
	 * Every path returns true, so the server never shows a usage message, even when the reload
	 * permission is missing.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("hardreload")){
			if(sender.hasPermission("hardcore.reload")){
				reloadConfig();
				sender.sendMessage("Simple Hardcore has been reloaded!" + getDescription().getVersion());
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("lives")){
			if(!(sender instanceof Player)){
				sender.sendMessage("Silly Console. You can't do that.");
				return true;
				
			}
			Player p = (Player) sender;
			// A player with no stored entry reads as 0 lives, since getInt returns 0 for an absent
			// key.
			p.sendMessage(ChatColor.GREEN + "You currently have " + getConfig().getInt(p.getUniqueId().toString() + ".lives") + " lives left!");
			
		}
		return true;
	}
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent e){
		 Player player = e.getPlayer();
		    if ((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)) {
		    	if(player.getItemInHand().getType() == Material.GOLDEN_APPLE){
		    		int live = getConfig().getInt(player.getUniqueId().toString() + ".lives");
		    		live++;
		    		getConfig().set(player.getUniqueId().toString() + ".lives", live);
		    		player.sendMessage(ChatColor.RED + "Added 1 life!");
		    		// A stack of 3 drops to 2; a stack of exactly 1 empties the hand, because
		    		// setting the amount to 0 would not remove the item.
		    		if(player.getItemInHand().getAmount() != 1){
		    			player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
		    		}else{
		    			player.getInventory().setItemInHand(null);
		    	}
		    		saveConfig();
		    }
	  }
	}
	
	@EventHandler
	public void onLogin(PlayerJoinEvent e){
		// Only unbanned players who are new or have no entry yet get one, keyed by UUID, holding their
		// name and general.playerLives lives.
		if(!e.getPlayer().hasPlayedBefore() || !getConfig().contains(e.getPlayer().getUniqueId().toString())){
			if(!e.getPlayer().isBanned()){
				getConfig().createSection(e.getPlayer().getUniqueId().toString());
				getConfig().createSection(e.getPlayer().getUniqueId().toString() + ".name");
				getConfig().createSection(e.getPlayer().getUniqueId().toString() + ".lives");
				getConfig().set(e.getPlayer().getUniqueId().toString() + ".name", e.getPlayer().getName());
				getConfig().set(e.getPlayer().getUniqueId().toString() + ".lives", getConfig().getInt("general.playerLives"));
				saveConfig();
			}
		}
		
		
		// Saving and reloading on every join keeps the in-memory config matching the file.
		saveConfig();
		reloadConfig();
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		// With this flag on, deaths outside general.worlds leave the life count unchanged.
		if(getConfig().getBoolean("general.onlyCountDeathsInWorldsSpecified")){
			if(getConfig().getStringList("general.worlds").contains(e.getEntity().getWorld().getName())){
				int live = getConfig().getInt(e.getEntity().getUniqueId().toString() + ".lives");
				live--;
				getConfig().set(e.getEntity().getUniqueId().toString() + ".lives", live);
				// Starting from 3 lives, a death leaves 2 and shows "2 LIVES!"; from 2 it leaves 1
				// and shows "1 LIVE!"; from 1 it leaves 0, which falls to the ban branch.
				if(!(live <= 1)){
					e.getEntity().getPlayer().sendMessage(ChatColor.DARK_RED + "" + live + " LIVES!");
				}
				if(live == 1){
					e.getEntity().getPlayer().sendMessage(ChatColor.DARK_RED + "" + live + " LIVE!");
				}
				else if(live <= 0){
					// The ban is issued as a console command in the form "tempban <name>
					// <banTime>", then the player is kicked and the ban is announced to everyone.
					Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "tempban " + e.getEntity().getName() + " " + getConfig().getString("general.banTime"));
					e.getEntity().getPlayer().kickPlayer(ChatColor.RED + "YOU HAVE LOST ALL OF YOUR LIVES! YOU HAVE BEEN BANNED!");
					Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + e.getEntity().getName() + " has lost all of their lives and has been banned!");
					// Reset lives so the player starts fresh once the ban expires
					getConfig().set(e.getEntity().getUniqueId().toString() + ".lives", getConfig().getInt("general.playerLives"));
					saveConfig();
				}
				
				saveConfig();
				reloadConfig();
			}
		}else{
			// Without the world filter every death counts; any count still above zero gets the
			// message, and zero or below triggers the same ban-and-reset as above.
			int live = getConfig().getInt(e.getEntity().getUniqueId().toString() + ".lives");
			live--;
			getConfig().set(e.getEntity().getUniqueId().toString() + ".lives", live);
			if(!(live <= 0)){
				e.getEntity().getPlayer().sendMessage(ChatColor.RED + "YOU HAVE DIED! YOU NOW HAVE " + live + " LIVES!");
			}else{
				Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), "tempban " + e.getEntity().getName() + " " + getConfig().getString("general.banTime"));
				e.getEntity().getPlayer().kickPlayer(ChatColor.BOLD + "YOU HAVE LOST ALL OF YOUR LIVES! YOU HAVE BEEN BANNED!");
				Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + e.getEntity().getName() + " has lost all of their lives and has been banned!");
				getConfig().set(e.getEntity().getUniqueId().toString() + ".lives", getConfig().getInt("general.playerLives"));
				saveConfig();
			}
			
			saveConfig();
			reloadConfig();
		}
	}
	
	/**
	 * A second handler for the same death event; it wipes items and armor on every death,
	 * regardless of world or remaining lives.
	 */
	@EventHandler
	public void clearOnDeath(PlayerDeathEvent e){
		e.getEntity().getPlayer().getInventory().clear();
		e.getEntity().getPlayer().getInventory().setHelmet(null);
		e.getEntity().getPlayer().getInventory().setChestplate(null);
		e.getEntity().getPlayer().getInventory().setLeggings(null);
		e.getEntity().getPlayer().getInventory().setBoots(null);
		e.getEntity().getPlayer().sendMessage("Your death has removed all of your items!");
	}
	
}
