// Stand-in for Bukkit's chat colours: a colour code that the console server strips.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
