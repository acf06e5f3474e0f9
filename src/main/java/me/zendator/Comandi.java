package me.zendator;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles both /freeze and /unfreeze; each command name selects its own branch, and both require a
 * player sender holding superfreeze.staff or superfreeze.owner.
 */
public class Comandi implements CommandExecutor {
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)  {
		  
		  // /freeze
	    
	    if (cmd.getName().equalsIgnoreCase("freeze")) {
	      FileConfiguration f = Main.getInstance().getConfig(); // config.yml
	      if (sender instanceof Player) {
	        Player p = (Player) sender;
	        if ((p.hasPermission("superfreeze.staff")) || (p.hasPermission("superfreeze.owner"))) { // controllo permessi
	          if (args.length == 0) { // se l'utente non mette niente dopo /freeze
	            p.sendMessage("§aFreeze Commands");
	            p.sendMessage("§e/freeze <player>");
	            p.sendMessage("§e/unfreeze <player>");
	            p.sendMessage("§e/freeze all");
	            if (p.hasPermission("superfreeze.owner")) {
	              p.sendMessage("§e/freeze reload");
	            }
	          }
	          
	          // Two or more arguments fall through every branch silently; only exactly one
	          // argument is acted on.
	          if (args.length == 1) {
	            if (args[0].equalsIgnoreCase("reload")) { // /freeze reload
	              if (p.hasPermission("superfreeze.owner")) {
	                p.sendMessage("§aConfiguration file reloaded.");
	                Main.getInstance().reloadConfig(); // ricarico i dati nel config.yml
	              } else {
	                p.sendMessage("§cYou can't use this command."); // controllo del permesso
	              }
	            }
	            // A staff-only sender typing "all" gets no reply at all, since the target branch
	            // below excludes "all" and this one needs owner.
	            if ((args[0].equalsIgnoreCase("all")) && (p.hasPermission("superfreeze.owner"))) { // /freeze all
	              // Freezes every online player not frozen yet, the sender included.
	              for (Player all : Bukkit.getOnlinePlayers()) { // per ogni giocatore
	                if (!Main.freeze.contains(all.getName())) {
	                  Main.freeze.add(all.getName());
	                  all.openInventory(Menu.inv()); // apro l'inventario ai giocatori
	                }
	              }
	              Bukkit.broadcastMessage("§eAll online players are now frozen."); // dice nella chat che tutti i giocatori online sono stati "freezati"
	            }
	            // Because "reload" and "all" are caught here, a player actually named reload or
	            // all cannot be frozen by name.
	            if ((!args[0].equalsIgnoreCase("reload")) && (!args[0].equalsIgnoreCase("all"))) { // qualunque parola che non sia "reload" oppure "all"
	              Player target = Bukkit.getPlayerExact(args[0]); // target = nome del giocatore
	              if (target != null) { // Target online
	                if (!Main.freeze.contains(target.getName())) { // il target non deve essere già freezato
	                  p.sendMessage("§e" + target.getName() + " is now frozen."); // Invio messaggio a chi ha dato il comando
	                  if (f.getBoolean("broadcastmessage")) {
	                	  Bukkit.broadcastMessage("§a" + p.getName() + " has frozen " + target.getName() + ".");
	                  }
	                  // The name is added before the menu opens so the close listener sees the
	                  // player as frozen and reopens it if it is closed.
	                  Main.freeze.add(target.getName()); // aggiungo il giocatore nella lista "freeze"
	                  target.openInventory(Menu.inv()); // apro l'inventario al giocatore
	                  if (f.getBoolean("hideplayer")) { 
	                    for (Player all : Bukkit.getOnlinePlayers()) { // per tutti i giocatori online
	                      // The permission check runs on each viewer at freeze time; a viewer who
	                      // joins later is not hidden from the target by this loop.
	                      if ((!all.hasPermission("superfreeze.staff")) && (!all.hasPermission("superfreeze.owner"))) { // che NON abbiano né il permesso staff né owner
	                        all.hidePlayer(target); // nasconde il giocatore a chi non è staff
	                      }
	                    }
	                  }
	                } else { // Il giocatore è già freezato
	                  p.sendMessage("§c" + target.getName() + " is already frozen.");
	                }
	              } else { // Giocatore offline
	                p.sendMessage("§c" + args[0] + " is offline.");
	              }
	            }
	          }
	        } else { // non ha il permesso
	          p.sendMessage("§cYou can't use this command.");
	        }
	      } else { // chi inserisce il comando non è in-game
	        sender.sendMessage("§cOnly players can use this command.");
	      }
	    }
	    
	    
	    // /unfreeze
	    
	    if (cmd.getName().equalsIgnoreCase("unfreeze")) {
	      if (sender instanceof Player) { // in-game
	        Player p = (Player) sender;
	        if ((p.hasPermission("superfreeze.staff")) || (p.hasPermission("superfreeze.owner"))) { // controllo i permessi
	          if (args.length == 0) { // se chi ha dato il comando non ha messo l'IGN
	            p.sendMessage("§aFreeze Commands");
	            p.sendMessage("§e/freeze <player>");
	            p.sendMessage("§e/unfreeze <player>");
	            // This help list shows the reload line to staff too, unlike /freeze, and omits
	            // /freeze all.
	            p.sendMessage("§e/freeze reload");
	          }
	          if (args.length == 1) {
	            Player target = Bukkit.getPlayerExact(args[0]);
	            if (target != null) { // target online
	              if (Main.freeze.contains(target.getName())) { // se il target è già freezato
	                p.sendMessage("§e" + target.getName() + " is now unfrozen."); // messaggio a chi ha dato il comando
	                // Removal must come before closeInventory, otherwise the close listener would
	                // reopen the frozen menu one tick later.
	                Main.freeze.remove(target.getName()); // rimuove il target dalla lista freeze
	                target.closeInventory(); // chiudo l'inventario al giocatore
	                for (Player all : Bukkit.getOnlinePlayers()) {
	                  all.showPlayer(target); // mostra il target a tutti i giocatori
	                }
	              } else { // se il giocatore NON è freezato
	                p.sendMessage("§c" + target.getName() + " isn't frozen."); // messaggio a chi ha dato il comando
	              }
	            } else {
	              p.sendMessage("§c" + args[0] + " is offline."); // se il giocatore è offline
	            }
	          }
	        } else { // se il giocatore non ha il permesso
	          p.sendMessage("§cYou can't use this command.");
	        }
	      } else { // se il giocatore non è in-game
	        sender.sendMessage("§cOnly players can use this command.");
	      }
	    }
	    return true;
	  }
	}
