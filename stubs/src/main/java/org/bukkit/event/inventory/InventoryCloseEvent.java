// Stand-in for the Bukkit API: an inventory was closed.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryCloseEvent {
	final HumanEntity player;

	public InventoryCloseEvent(HumanEntity player) { this.player = player; }
	public HumanEntity getPlayer() { return player; }
}
