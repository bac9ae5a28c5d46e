// Stand-in for a Bukkit world: every block is air until it is set.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        Block block = blocks.get(Arrays.asList(x, y, z));
        // Unstored positions give a bare new Block here, where a Bukkit world would hold generated
        // terrain.
        return block != null ? block : new Block(this, x, y, z);
    }

    public void store(int x, int y, int z, Block block) {
        blocks.put(Arrays.asList(x, y, z), block);
    }
}
