/*
 * Handles /prop set: it resolves an alias, rejects names not found in server.properties, then
 * writes the remaining arguments, trimmed, as the new value and echoes it back.
 */
package com.lorrevia.cmd.cmds;

import com.lorrevia.Alias;
import com.lorrevia.cmd.CommandHandler;

public class CommandSet extends Command {

    public CommandSet(CommandHandler handler) {
        super(handler);
    }

    @Override
    public boolean execute() {

        String arg = info.getNextArg();

        arg = Alias.getOriginalString(arg);

        if (!io.isValid(arg)) {

            String msg = propMissing(arg) + "is not a valid property.";
            msg(msg);
            return true;
        }

        String val = info.getArgString().trim();

        // Rewrites the whole file, keeping the key's spelling as the file has it.
        io.updateProperty(arg, val);

        msg(prop(arg) + "set to: " + prop(val));

        return true;
    }

}
