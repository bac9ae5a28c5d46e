// Stand-in for WorldEdit's clipboard: a box of block ids and data, pasted at an origin plus its offset.
package com.sk89q.worldedit;

public class CuboidClipboard {

    private final int width, height, length;
    private final byte[] blocks, data;
    private final Vector offset;

    public CuboidClipboard(int width, int height, int length, byte[] blocks, byte[] data, Vector offset) {
        this.width = width;
        this.height = height;
        this.length = length;
        this.blocks = blocks;
        this.data = data;
        this.offset = offset;
    }

    /**
     * Only block ids and data are pasted in this stub, while WorldEdit's clipboard also restores
     * the schematic's tile entities, such as chest contents.
     */
    public void paste(EditSession session, Vector origin, boolean noAir) throws MaxChangedBlocksException {
        for (int y = 0; y < height; y++)
            for (int z = 0; z < length; z++)
                for (int x = 0; x < width; x++) {
                    int index = (y * length + z) * width + x;
                    int type = blocks[index] & 0xFF;
                    if (noAir && type == 0) continue;
                    session.setBlock(origin.x + offset.x + x, origin.y + offset.y + y, origin.z + offset.z + z, type, data[index]);
                }
    }
}
