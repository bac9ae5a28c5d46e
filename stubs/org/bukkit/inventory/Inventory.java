// Stand-in for a Bukkit inventory: the item stacks it holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {

    private final List<ItemStack> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }

    public void addItem(ItemStack... stacks) {
        items.addAll(Arrays.asList(stacks));
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
