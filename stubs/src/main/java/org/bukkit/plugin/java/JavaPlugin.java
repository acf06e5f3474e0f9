// Stand-in for the Bukkit API: a plugin's main class, with its folder and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public File folder; // set by the server before onEnable
	FileConfiguration config;

	public void onEnable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().commands.get(name); }
	/**
	 * No jar defaults fill missing keys, unlike Bukkit.
	 */
	public void reloadConfig() { config = new FileConfiguration(new File(folder, "config.yml")); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		if (file.exists()) return;
		folder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
