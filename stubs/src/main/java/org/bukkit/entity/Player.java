/*
 * isBanned always returns false here, and kickPlayer only prints, where Bukkit disconnects the
 * player.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// Stand-in for a Bukkit player on an offline-mode server.
public class Player extends CommandSender {
	public World world;
	public boolean playedBefore;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		super(name);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes());
	}

	public Player getPlayer() {
		return this;
	}

	public World getWorld() {
		return world;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean isBanned() {
		return false;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void kickPlayer(String message) {
		System.out.println(getName() + " was kicked: " + message);
	}
}
