/*
 * clear() empties only the hand here, while Bukkit's also empties armor and other slots.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for a Bukkit player's inventory.
public class PlayerInventory {
	private ItemStack hand;
	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack getItemInHand() {
		return hand != null ? hand : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack item) {
		hand = item;
	}

	public void clear() {
		hand = null;
	}

	public void setHelmet(ItemStack item) {
		armor[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[2] = item;
	}

	public void setBoots(ItemStack item) {
		armor[3] = item;
	}
}
