/*
 * Turns chat lines that begin with the configured prefix into team chat. The public message is
 * cancelled and delivered, with the prefix removed, to the online owner and members of the
 * sender's own island or, failing that, the island the sender helps on.
 */
package pl.renvevel.listeners;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

import pl.renvevel.Config;
import pl.renvevel.RenveVel;
import pl.renvevel.entity.SimpleIslandV6;

public class ChatListener implements Listener {

    private final RenveVel plugin;

    public ChatListener(RenveVel plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChat(PlayerChatEvent event) {

        Player player = event.getPlayer();
        String mess = event.getMessage();
        
        // Setting CHAT_PREFIX to "none", in any letter case, turns team chat off entirely.
        if(player == null || Config.CHAT_PREFIX.equalsIgnoreCase("none")) return;
        
        if (mess.startsWith(Config.CHAT_PREFIX)) {

            SimpleIslandV6 is = plugin.getPlayerIsland(player);

            if (is == null) {
                is = plugin.getHelpingIsland(player);
            }

            // A prefixed message from a player with no island goes to public chat unchanged.
            if (is != null) {
                
                event.setCancelled(true);

                List<String> members = is.getMembers();

                // The island's owner receives every team message here. Listed members each get a
                // copy below.
                Player owner = Bukkit.getPlayer(is.getOwner());
                if (owner != null && owner.isOnline()) {
                    // With prefix "!", the text "!hi" arrives as "hi". The sender also receives it
                    // when they are the owner or a listed member, and an owner who is also in the
                    // member list gets it twice.
                    owner.sendMessage(ChatColor.GOLD + player.getName() + ": " + ChatColor.GRAY + mess.substring(Config.CHAT_PREFIX.length()));
                }

                if (members != null && !members.isEmpty()) {
                    for (String m : members) {
                        Player member = Bukkit.getPlayer(m);
                        if (member != null && member.isOnline()) {
                            member.sendMessage(ChatColor.GOLD + player.getName() + ": " + ChatColor.GRAY + mess.substring(Config.CHAT_PREFIX.length()));
                        }
                    }
                }
                
            }
        }
    }
}
