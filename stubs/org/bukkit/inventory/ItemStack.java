// Stand-in for a Bukkit item stack: material, amount and durability.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    private int amount = 1;
    private short durability;

    public ItemStack(Material type) {
        this.type = type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /**
     * Prints "TYPE amount durability", unlike Bukkit's ItemStack{TYPE x amount}.
     */
    @Override
    public String toString() {
        return type + " " + amount + (durability != 0 ? " " + durability : "");
    }
}
