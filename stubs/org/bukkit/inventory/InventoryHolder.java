// Stand-in for Bukkit's inventory holder.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
