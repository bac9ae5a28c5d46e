// Stand-in for a Bukkit command: the plugin.yml command that was run.
package org.bukkit.command;

public class Command {
}
