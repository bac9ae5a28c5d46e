// Stand-in for WorldEdit's error for data in a format it does not know.
package com.sk89q.worldedit.world.storage;

import com.sk89q.worldedit.world.DataException;

public class InvalidFormatException extends DataException {

    public InvalidFormatException(String message) {
        super(message);
    }
}
