// Stand-in for a Minecraft server: loads the plugin that plugin.yml names and reads players' input from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

    /** Lines: "join NAME", "NAME: TEXT", "block WORLD X Y Z", "stop". The one argument is the plugins folder. */
    public static void main(String[] args) throws Exception {
        Bukkit.description = new Yaml().load(ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Bukkit.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) Bukkit.description.get("name"));
        Bukkit.plugin = (JavaPlugin) Class.forName((String) Bukkit.description.get("main")).getDeclaredConstructor().newInstance();
        // A Bukkit server calls onLoad before onEnable, but this stub enables the plugin straight
        // away, so onLoad never runs.
        Bukkit.plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ");
            int colon = line.indexOf(": ");
            if (words[0].equals("join")) {
                Bukkit.players.put(words[1].toLowerCase(), new Player(words[1]));
            } else if (words[0].equals("block")) {
                Block block = Bukkit.worlds.get(words[1]).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                InventoryHolder state = block.getState();
                System.out.println(block.getType() + " " + block.getData() + (state == null ? "" : " " + state.getInventory()));
            } else if (colon > 0 && Bukkit.getPlayer(line.substring(0, colon)) != null) {
                Bukkit.getPlayer(line.substring(0, colon)).chat(line.substring(colon + 2));
            }
        }
        Bukkit.plugin.onDisable();
    }
}
