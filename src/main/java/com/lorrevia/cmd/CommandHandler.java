/*
 * Dispatches the /prop command: only operators get through, the first argument picks get, list or
 * set, and that subcommand runs with this handler, reading the plugin and CommandInfo from it.
 */
package com.lorrevia.cmd;

import com.lorrevia.EasyProps;
import com.lorrevia.cmd.cmds.CommandGet;
import com.lorrevia.cmd.cmds.CommandList;
import com.lorrevia.cmd.cmds.CommandSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandHandler {

    public EasyProps plugin;

    public CommandInfo info;

    public CommandHandler(EasyProps plugin, CommandSender sender, Command cmd, String label, String[] args) {

        this.plugin = plugin;
        info = new CommandInfo(sender, cmd, label, args);

    }

    public boolean onCommand() {

        String label = info.label;
        // Returning false from onCommand makes Bukkit show the command's usage text.
        if (!info.sender.isOp()) {
            info.sender.sendMessage("[EasyProps] You must be OP to use this command!");
            return false;
        }
        if (label.equalsIgnoreCase("prop")) {

            com.lorrevia.cmd.cmds.Command cmd = null;

            String arg = info.getNextArg();

            if (arg.equalsIgnoreCase("get")) {
                cmd = new CommandGet(this);
            } else if (arg.equalsIgnoreCase("list")) {
                cmd = new CommandList(this);
            } else if (arg.equalsIgnoreCase("set")) {
                cmd = new CommandSet(this);
            }

            if (cmd != null) {
                try {
                    // Any exception from a subcommand, such as a failed file write, becomes a
                    // generic error message.
                    return cmd.execute();
                } catch (Exception e) {
                    info.sender.sendMessage("[EasyProps] Unknown Error!");
                    return false;
                }
            }

        }
        // Reached for another label or an unknown subcommand.
        return false;
    }

}
