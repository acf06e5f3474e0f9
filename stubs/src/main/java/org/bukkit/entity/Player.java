// Stand-in for the Bukkit API: an online player with the permissions it joined with.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player extends HumanEntity {
	final Set<String> permissions;
	public Inventory open;
	public final Set<Player> hidden = new HashSet<>(); // players this one can't see

	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = new HashSet<>(permissions);
	}

	/**
	 * Only the exact permissions given at join count here. Bukkit also grants permissions through
	 * op status and permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(getName() + " sees " + inventory);
	}

	public void closeInventory() {
		if (open == null) return;
		open = null;
		System.out.println(getName() + " closes the menu");
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this));
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) System.out.println(player.getName() + " is hidden from " + getName());
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) System.out.println(player.getName() + " is shown to " + getName());
	}
}
