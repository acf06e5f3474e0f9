// Stand-in for the Bukkit API: the item types the plugin uses.
package org.bukkit;

public enum Material { BOOK }
