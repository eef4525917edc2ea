package com.lorrevia.cmd;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * One typed command: its sender, command, label and args, which are handed out one at a time.
 */
public class CommandInfo {

    public CommandSender sender;
    public Command cmd;
    public String label;
    public String[] args;

    private int nextArg = 0;

    public CommandInfo(CommandSender sender, Command cmd, String label, String[] args) {
        this.sender = sender;
        this.cmd = cmd;
        this.label = label;
        this.args = args;
    }

    public String getNextArg() {
        /*
        Returns: the next arg, or "" once none is left
         */
        if (nextArg >= args.length) {
            return "";
        }
        return args[nextArg++];
    }

    public String getArgString() {
        /*
        Returns: the args not handed out yet, joined with single spaces
         */
        return String.join(" ", Arrays.copyOfRange(args, nextArg, args.length));
    }

}
