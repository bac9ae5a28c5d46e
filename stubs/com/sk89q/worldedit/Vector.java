// Stand-in for WorldEdit's vector: whole block coordinates.
package com.sk89q.worldedit;

public class Vector {

    final int x, y, z;

    public Vector(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
