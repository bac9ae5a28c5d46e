// Stand-in for WorldEdit's schematic format: reads gzip NBT .schematic files (the MCEdit format, the one it knows).
package com.sk89q.worldedit.schematic;

import java.io.File;
import java.io.IOException;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.world.DataException;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

public class SchematicFormat {

    /** Null when the file is missing or not gzip NBT. */
    public static SchematicFormat getFormat(File file) {
        try {
            BinaryTagIO.reader().read(file.toPath(), BinaryTagIO.Compression.GZIP);
            return new SchematicFormat();
        } catch (IOException e) {
            return null;
        }
    }

    public CuboidClipboard load(File file) throws IOException, DataException {
        CompoundBinaryTag tag = BinaryTagIO.reader().read(file.toPath(), BinaryTagIO.Compression.GZIP);
        if (!tag.keySet().contains("Blocks")) throw new DataException("Schematic file is missing a \"Blocks\" tag");
        return new CuboidClipboard(tag.getShort("Width"), tag.getShort("Height"), tag.getShort("Length"),
                tag.getByteArray("Blocks"), tag.getByteArray("Data"),
                new Vector(tag.getInt("WEOffsetX"), tag.getInt("WEOffsetY"), tag.getInt("WEOffsetZ")));
    }
}
