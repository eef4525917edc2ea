/*
 * Base for the /prop subcommands: it takes the CommandInfo and IO from the handler, and subclasses
 * override execute and format their replies with these helpers.
 */
package com.lorrevia.cmd.cmds;

import com.lorrevia.IO.IO;
import com.lorrevia.cmd.CommandHandler;
import com.lorrevia.cmd.CommandInfo;

import org.bukkit.ChatColor;

public class Command {

    protected CommandHandler handler;
    protected CommandInfo info;
    protected IO io;

    public Command(CommandHandler handler) {
        this.handler = handler;
        info = handler.info;
        io = handler.plugin.getIO();
    }

    public boolean execute() {
        return false;
    }

    protected void msg(String msg) {
        info.sender.sendMessage("[EasyProps] " + msg);
    }

    /**
     * Wraps a name in quotes, green inside and white after, with a trailing space so the next word
     * follows directly.
     */
    protected String prop(String property) {
        return "'" + ChatColor.GREEN + property + ChatColor.WHITE + "' ";
    }

    protected String propMissing(String property) {
        return "'" + ChatColor.RED + property + ChatColor.WHITE + "' ";
    }

}
