package pl.renvevel.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

/**
 * An island on grid square (x, z): its owner, the members who help on it and its home location.
 */
public class SimpleIslandV6 {

    private final int x;
    private final int z;
    private final String owner;
    private final List<String> members = new ArrayList<>();
    private Location location;

    public SimpleIslandV6(int x, int z, String owner) {
        this.x = x;
        this.z = z;
        this.owner = owner;
    }

    public int getX() { return x; }

    public int getZ() { return z; }

    public String getOwner() { return owner; }

    public List<String> getMembers() { return members; }

    public Location getLocation() { return location; }

    public void setLocation(Location location) { this.location = location; }
}
