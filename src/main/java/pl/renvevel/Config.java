/*
 * Static settings that load copies from a configuration, so they are only set once RenveVel's
 * onEnable has called it; the debug and set-home flags fall back to false, and island size and
 * height fall back to 100.
 */
package pl.renvevel;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Settings read from config.yml on enable.
 */
public class Config {

    public static String WORLD;
    public static boolean DEBUG;
    public static String CHAT_PREFIX;
    public static int ISLE_SIZE;
    public static int ISLE_HEIGHT;
    public static boolean SET_HOME;

    static void load(FileConfiguration config) {
        WORLD = config.getString("world");
        DEBUG = config.getBoolean("debug", false);
        CHAT_PREFIX = config.getString("chat-prefix");
        ISLE_SIZE = config.getInt("island-size", 100);
        ISLE_HEIGHT = config.getInt("island-height", 100);
        SET_HOME = config.getBoolean("set-home", false);
    }
}
