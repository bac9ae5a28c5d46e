/*
 * Runs the island plugin. onEnable saves the default config and the island schematic, loads
 * Config, opens the island world and registers the chat listener, in that order because the world
 * name comes from Config. Islands live in a map keyed by the owner's lower-case name. The create
 * subcommand adds an island on the next grid square and pastes a schematic onto it, and add
 * appends a member name to the caller's island. getPlayerIsland finds a player's own island, and
 * getHelpingIsland finds one they were added to.
 */
package pl.renvevel;

import com.sk89q.worldedit.world.storage.InvalidFormatException;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import pl.renvevel.entity.SimpleIslandV6;
import pl.renvevel.listeners.ChatListener;

public class RenveVel extends JavaPlugin {

    // Islands by their owner's lower-case name, one per owner.
    private final Map<String, SimpleIslandV6> islands = new LinkedHashMap<>();

    private World world;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        saveResource("schematics/island.schematic", false);
        Config.load(getConfig());
        world = Bukkit.createWorld(new WorldCreator(Config.WORLD));
        Bukkit.getPluginManager().registerEvents(new ChatListener(this), this);
    }

    /** The island world. */
    public World getRenveVel() {
        return world;
    }

    public void debug(String message) {
        if (Config.DEBUG) getLogger().info(message);
    }

    public SimpleIslandV6 getPlayerIsland(Player player) {
        return islands.get(player.getName().toLowerCase());
    }

    public SimpleIslandV6 getHelpingIsland(Player player) {
        // Returns the first island, in creation order, whose member list holds the name ignoring
        // case, so a player added to several islands gets the earliest; returns null when none
        // does.
        for (SimpleIslandV6 island : islands.values())
            for (String member : island.getMembers())
                if (member.equalsIgnoreCase(player.getName())) return island;
        return null;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for a non-player or a bare command lets the server show the command's
        // usage.
        if (!(sender instanceof Player) || args.length == 0) return false;
        Player player = (Player) sender;
        SimpleIslandV6 island = getPlayerIsland(player);

        if (args[0].equalsIgnoreCase("create")) {
            if (island != null) {
                player.sendMessage("You already have an island.");
                return true;
            }
            // Islands are never removed, so the next free grid square is the next along x.
            island = new SimpleIslandV6(islands.size(), 0, player.getName());
            // The island is stored before pasting, so it stays recorded even when the paste throws
            // below, and a second create is then refused.
            islands.put(player.getName().toLowerCase(), island);
            try {
                // A second argument names the schematic: "/island create test" pastes test;
                // without one it is "island", which onEnable saved.
                SchematicManager.pasteSchematic(this, player, island, args.length > 1 ? args[1] : "island");
            } catch (InvalidFormatException e) {
                e.printStackTrace();
            }
            // The text reads "null" when nothing set the island's location.
            player.sendMessage("Island created, home at " + island.getLocation());
            return true;
        }

        if (args[0].equalsIgnoreCase("add") && args.length > 1) {
            if (island == null) {
                player.sendMessage("You have no island.");
                return true;
            }
            // The name is appended as typed, and duplicates are kept; getHelpingIsland later
            // compares names ignoring case.
            island.getMembers().add(args[1]);
            player.sendMessage(args[1] + " added to your island.");
            return true;
        }
        return false;
    }
}
