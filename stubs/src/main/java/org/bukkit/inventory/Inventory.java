// Stand-in for the Bukkit API: a titled row of item slots.
package org.bukkit.inventory;

public class Inventory {
	public final String title;
	public final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public String toString() {
		String text = "\"" + title + "\"";
		for (int i = 0; i < items.length; i++) if (items[i] != null) text += ", slot " + i + ": " + items[i];
		return text;
	}
}
