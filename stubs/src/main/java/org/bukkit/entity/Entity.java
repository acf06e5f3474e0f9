// Stand-in for the Bukkit API: anything in the world; one that is no player stands for a mob.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
	public Entity(String name) { super(name); }
}
