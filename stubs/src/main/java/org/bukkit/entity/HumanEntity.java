// Stand-in for the Bukkit API: an entity that can hold an inventory open.
package org.bukkit.entity;

public class HumanEntity extends Entity {
	public HumanEntity(String name) { super(name); }
}
