/*
 * Plugin entry point: on enable it empties the freeze list, stores itself for static access,
 * registers the listener and both command executors, and writes the default config.
 */
package me.zendator;

import java.util.ArrayList;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	  public static Main instance;
	  /**
	   * Names of frozen players, shared by commands and listeners and matched exactly.
	   */
	  public static ArrayList<String> freeze = new ArrayList<>();
	  
	  public void onEnable() {
	    freeze.clear(); // pulizia lista
	    instance = this;
	    Eventi(); // Listener
	    Comandi();
	    saveDefaultConfig(); // salvo il config.yml
	  }
	  
	  public void Eventi() {
	    getInstance().getServer().getPluginManager().registerEvents(new Eventi(), this);
	  }
	  
	  public void Comandi() {
	    getInstance().getCommand("freeze").setExecutor(new Comandi());
	    getInstance().getCommand("unfreeze").setExecutor(new Comandi());
	  }
	  
	  public static Main getInstance() { // ritorno il dato
	    return instance;
	  }
	}
