/* Stand-in for the Bukkit API: a command that a plug-in's plugin.yml declares. */
package org.bukkit.command;

public class Command {

    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
