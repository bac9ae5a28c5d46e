// Stand-in for Bukkit's materials: the blocks and items this plugin, its config and its schematic use, with their ids.
package org.bukkit;

public enum Material {
    AIR(0), DIRT(3), SAPLING(6), LAVA(10), STATIONARY_LAVA(11), WOOL(35), STEP(44), CHEST(54), ICE(79), CACTUS(81),
    ENDER_PORTAL_FRAME(120), LAVA_BUCKET(327);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Material getMaterial(String name) {
        for (Material material : values())
            if (material.name().equals(name)) return material;
        return null;
    }

    public static Material getMaterial(int id) {
        for (Material material : values())
            if (material.id == id) return material;
        return null;
    }
}
