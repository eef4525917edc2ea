/* Stand-in for the Bukkit API: only what the plug-in calls. */
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
