/*
 * Builds a new nine-slot menu on each call, titled from "inventoryname", holding one book named by
 * "itemname" with a single lore line from "itemlore". Each '&' in these config strings becomes '§'
 * so colour codes apply.
 */
package me.zendator;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Menu {
	  public static Inventory inv;
	  
	  public static Inventory inv() {
	    FileConfiguration f = Main.getInstance().getConfig();
	    Inventory inv = Bukkit.getServer().createInventory(null, 9, f.getString("inventoryname").replace("&", "§")); // creo l'inventario dal config.yml
	    ItemStack book = new ItemStack(Material.BOOK, 1); // aggiungo il libro
	    ItemMeta bookmeta = book.getItemMeta(); // meta del libro
	    bookmeta.setDisplayName(f.getString("itemname").replace("&", "§")); // nome
	    bookmeta.setLore(Arrays.asList(f.getString("itemlore").replace("&", "§"))); // lore
	    book.setItemMeta(bookmeta);
	    
	    // Slot 4 is the middle of slots 0 to 8.
	    inv.setItem(4, book); // item
	    return inv;
	  }
	}
