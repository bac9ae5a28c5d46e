// Stand-in for a Bukkit block: its type id and data and, for a chest, the inventory that stays with it.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Block {

    private final World world;
    private final int x, y, z;
    private int typeId;
    private byte data;
    private Inventory inventory;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getTypeId() {
        return typeId;
    }

    public Material getType() {
        return Material.getMaterial(typeId);
    }

    public byte getData() {
        return data;
    }

    public void setType(Material type) {
        setTypeIdAndData(type.getId(), (byte) 0, true);
    }

    /**
     * applyPhysics is ignored; Bukkit runs physics when it is true.
     */
    public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
        typeId = type;
        this.data = data;
        world.store(x, y, z, this);
        return true;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /**
     * Gives null for non-chests, where Bukkit gives every block a state.
     */
    public InventoryHolder getState() {
        if (getType() != Material.CHEST) return null;
        if (inventory == null) inventory = new Inventory();
        return () -> inventory;
    }
}
