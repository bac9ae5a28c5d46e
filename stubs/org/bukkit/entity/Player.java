// Stand-in for a player on the console server: what the player is sent is printed to standard output.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChatEvent;

public class Player implements CommandSender {

    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(name) == this;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
    }

    /**
     * Only prints, where Bukkit moves the player.
     */
    public void teleport(Location location) {
        System.out.println("[" + name + " teleported to " + location + "]");
    }

    public boolean performCommand(String command) {
        return Bukkit.dispatchCommand(this, command);
    }

    public void chat(String message) {
        if (message.startsWith("/")) {
            performCommand(message.substring(1));
            return;
        }
        PlayerChatEvent event = new PlayerChatEvent(this, message);
        Bukkit.getPluginManager().callEvent(event);
        // Sends the raw text to everyone; Bukkit uses the event's format and recipients.
        if (!event.isCancelled())
            for (Player player : Bukkit.getOnlinePlayers()) player.sendMessage("<" + name + "> " + message);
    }
}
