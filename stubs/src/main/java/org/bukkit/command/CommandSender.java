/* Stand-in for the Bukkit API: only what the plug-in calls. */
package org.bukkit.command;

public interface CommandSender {

    boolean isOp();

    void sendMessage(String message);
}
