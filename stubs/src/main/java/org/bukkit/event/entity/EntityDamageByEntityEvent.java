// Stand-in for the Bukkit API: one entity hits another; a cancelled hit does no damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	final Entity damager, entity;
	public boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public Entity getDamager() { return damager; }
	public Entity getEntity() { return entity; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
