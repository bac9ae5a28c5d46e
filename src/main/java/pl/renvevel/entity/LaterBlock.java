/*
 * Keeps a block position with a type byte and a data byte. Only the integer coordinates are taken
 * from the Location, not its world, and no field changes after construction.
 */
package pl.renvevel.entity;

import org.bukkit.Location;

public class LaterBlock {

    private int _x;
    private int _y;
    private int _z;
    private byte _type;
    private byte _data;

    public LaterBlock(Location loc, byte type, byte data) {
        this._x = loc.getBlockX();
        this._y = loc.getBlockY();
        this._z = loc.getBlockZ();
        this._type = type;
        this._data = data;
    }

    public int getX() {
        return _x;
    }

    public int getY() {
        return _y;
    }

    public int getZ() {
        return _z;
    }

    public byte getType() {
        return _type;
    }

    public byte getData() {
        return _data;
    }
}
