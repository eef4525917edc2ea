/*
 * Plugin entry point: on enable it builds the IO bound to server.properties and resets the alias
 * registry, and each command call is handed to a new CommandHandler.
 */
package com.lorrevia;

import com.lorrevia.IO.IO;
import com.lorrevia.cmd.CommandHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyProps extends JavaPlugin {

    private IO io = null;

    public void onEnable() {
        io = new IO(this);
        addAliases();
    }

    public void onDisable() {

    }

    /**
     * A new handler per call, so argument reading starts over each time.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        return new CommandHandler(this, sender, cmd, label, args).onCommand();
    }

    public void addAliases() {
        Alias.clear();
    }

    public IO getIO() {
        return io;
    }

}
