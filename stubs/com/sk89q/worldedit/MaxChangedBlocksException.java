// Stand-in for WorldEdit's error when an edit session passes its maximum of changed blocks.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {

    public MaxChangedBlocksException(int maxBlocks) {
        super("Max blocks changed in an operation reached (" + maxBlocks + ")");
    }
}
