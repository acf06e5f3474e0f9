// Stand-in for the Bukkit API: the static door to the one running stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	/**
	 * The lookup here is case-sensitive, unlike Bukkit's getPlayerExact, which ignores case.
	 */
	public static Player getPlayerExact(String name) { return server.players.get(name); }
	public static CommandSender getConsoleSender() { return server.console; }
	public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatch(sender, line); }

	public static void broadcastMessage(String text) {
		for (Player p : getOnlinePlayers()) p.sendMessage(text);
		server.console.sendMessage(text);
	}
}
