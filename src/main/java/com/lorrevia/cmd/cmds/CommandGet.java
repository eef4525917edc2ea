/*
 * Handles /prop get: it resolves an alias to its property name, checks that the name exists in
 * server.properties, then reports its value, or reports that it is empty.
 */
package com.lorrevia.cmd.cmds;

import com.lorrevia.Alias;
import com.lorrevia.cmd.CommandHandler;

import org.bukkit.ChatColor;

public class CommandGet extends Command {

    public CommandGet(CommandHandler handler) {
        super(handler);
    }

    @Override
    public boolean execute() {

        String arg = info.getNextArg();

        arg = Alias.getOriginalString(arg);

        String msg = "";

        // Returns true even here, so the reply is the only feedback and Bukkit's usage text is not
        // shown.
        if (!io.isValid(arg)) {

            msg += propMissing(arg) + "is not a valid property.";
            msg(msg);
            return true;
        }

        arg = Alias.getOriginalString(arg);
        String value = io.readProperty(arg);

        msg += prop(arg);
        msg += "is";

        if (value.isEmpty()) {
            msg += ": " + ChatColor.RED + "empty" + ChatColor.WHITE;
        } else {
            msg += " set to: " + prop(value);
        }

        msg(msg);


        return true;
    }

}
