/*
 * Enforces the freeze kept as player names in Main.freeze. Frozen players cannot click in any
 * inventory, get the menu reopened whenever they close it, and take no damage from other entities.
 * A frozen player who quits is taken off the list, the configured ban command is run from the
 * console, and online staff are told. A join check greets one hardcoded player name.
 */
package me.zendator;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Eventi implements Listener { // tutti i listener

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (!Main.freeze.contains(p.getName())) {
			return;
		}
		Main.freeze.remove(p.getName());
		// The "bancommand" string has each "{player}" replaced by the name and is run as the
		// console, e.g. "ban {player}" becomes "ban Steve".
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Main.getInstance().getConfig().getString("bancommand").replace("{player}", p.getName()));
		for (Player all : Bukkit.getOnlinePlayers()) {
			if ((all.hasPermission("superfreeze.staff")) || (all.hasPermission("superfreeze.owner"))) {
				all.sendMessage("§c" + p.getName() + " logout whilst frozen.");
			}
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (Main.freeze.contains(p.getName())) {
			// Cancelling every click keeps the book and any other items in place.
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onCloseInventory(InventoryCloseEvent e) {
		final Player p = (Player) e.getPlayer();
		if (Main.freeze.contains(p.getName())) {
			// The menu is reopened from a zero-delay task, after this close event has finished.
			// Unfreeze removes the name before closing the inventory, so this check lets that
			// close stand.
			new BukkitRunnable() {
				public void run() {
					p.openInventory(Menu.inv());
				}
			}.runTaskLater(Main.instance, 0L);
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) { // messaggio per l'autore del plugin
		Player p = e.getPlayer();
		if (p.getName().equalsIgnoreCase("FreezeDev_")) {
			p.sendMessage("§aQuesto server sta utilizzando il tuo plugin SuperFreeze"); // messaggio che gli appare
		}
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (!(e.getEntity() instanceof Player)) { // solo se la vittima è un giocatore
			return;
		}
		Player victim = (Player) e.getEntity();
		// k is null when the damager is not a player, e.g. a mob or arrow. The hit is still
		// cancelled, with no message.
		Player k = (e.getDamager() instanceof Player) ? (Player) e.getDamager() : null;

		if (Main.freeze.contains(victim.getName())) { // se la vittima è freezata
			e.setCancelled(true);
			if (k != null) {
				k.sendMessage("§cYou cannot hit that player while frozen.");
			}
		}
	}
}
