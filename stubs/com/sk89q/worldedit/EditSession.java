// Stand-in for WorldEdit's edit session: sets blocks in a Bukkit world, up to a maximum number of changes.
package com.sk89q.worldedit;

import org.bukkit.World;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public class EditSession {

    private final World world;
    private final int maxBlocks;
    private int changed;

    public EditSession(BukkitWorld world, int maxBlocks) {
        this.world = world.getWorld();
        this.maxBlocks = maxBlocks;
    }

    void setBlock(int x, int y, int z, int type, byte data) throws MaxChangedBlocksException {
        if (++changed > maxBlocks) throw new MaxChangedBlocksException(maxBlocks);
        world.getBlockAt(x, y, z).setTypeIdAndData(type, data, false);
    }
}
