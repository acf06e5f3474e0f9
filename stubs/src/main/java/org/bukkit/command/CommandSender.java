// Stand-in for the Bukkit API: whoever can be told something; prints and keeps each message.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	final String name;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name) { this.name = name; }
	public String getName() { return name; }

	public void sendMessage(String text) {
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}
}
