/*
 * Handles /prop list by sending one message that names every key in server.properties, each in
 * green and separated by commas.
 */
package com.lorrevia.cmd.cmds;

import com.lorrevia.Alias;
import com.lorrevia.cmd.CommandHandler;

import java.util.ArrayList;

import org.bukkit.ChatColor;

public class CommandList extends Command {

    public CommandList(CommandHandler handler) {
        super(handler);
    }

    @Override
    public boolean execute() {

        String arg = info.getNextArg();

        arg = Alias.getOriginalString(arg);

        String msg;

        msg = "List of properties in server.properties: ";

        ArrayList<String> allProps = io.getAllProps();

        for (int i = 0; i < allProps.size(); i++) {
            String prop = allProps.get(i);
            msg += ChatColor.GREEN + prop + ChatColor.WHITE + ", ";
        }

        // Example: keys a and b build "... a, b, "; the last comma becomes a period and trim drops
        // the final space, giving "... a, b.". With no keys there is no comma, so only the trim
        // applies.
        msg = replaceLast(msg, ",", ".").trim();
        msg(msg);


        return true;
    }

    private static String replaceLast(String string, String toReplace, String replacement) {
        int pos = string.lastIndexOf(toReplace);
        if (pos > -1) {
            return string.substring(0, pos)
                    + replacement
                    + string.substring(pos + toReplace.length(), string.length());
        } else {
            return string;
        }
    }

}
