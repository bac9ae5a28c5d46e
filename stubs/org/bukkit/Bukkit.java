// Stand-in for Bukkit's static server access: the console server's players, worlds, plugin and commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    static final Map<String, Player> players = new LinkedHashMap<>();
    static final Map<String, World> worlds = new HashMap<>();
    static final PluginManager pluginManager = new PluginManager();
    static Map<String, Object> description;
    static JavaPlugin plugin;
    static File dataFolder;

    /**
     * Matches exact names only, where Bukkit also matches a name's prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name, World::new);
    }

    public static File getPluginDataFolder() {
        return dataFolder;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Map<?, ?> command = (Map<?, ?>) ((Map<?, ?>) description.get("commands")).get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        // Usage is sent raw, where Bukkit puts the label in place of <command> and sends nothing
        // for an empty usage.
        if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage(String.valueOf(command.get("usage")));
        return true;
    }
}
