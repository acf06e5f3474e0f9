// Stand-in for the Bukkit API: a click in an open inventory; a cancelled one moves nothing.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryClickEvent {
	final HumanEntity who;
	public boolean cancelled;

	public InventoryClickEvent(HumanEntity who) { this.who = who; }
	public HumanEntity getWhoClicked() { return who; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
