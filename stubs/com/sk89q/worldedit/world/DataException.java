// Stand-in for WorldEdit's error for data it cannot read.
package com.sk89q.worldedit.world;

public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
