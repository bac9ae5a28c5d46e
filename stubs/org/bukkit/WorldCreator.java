// Stand-in for Bukkit's world creator: the name of the world to create or load.
package org.bukkit;

public class WorldCreator {

    final String name;

    public WorldCreator(String name) {
        this.name = name;
    }
}
