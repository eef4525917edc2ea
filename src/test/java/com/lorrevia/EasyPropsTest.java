/*
 * Checks the EasyProps plug-in's prop command against a real server.properties file written into a
 * JUnit temporary folder. Each test writes the file (or none), then calls enable(), which sets up
 * the plug-in through the stub init() and onEnable(); enable() must run before prop(). Log records
 * go to a private handler, and chat messages go to a fake sender with colour codes stripped, so
 * assertions compare plain text. prop() turns a typed line into the args a console would pass, and
 * file() reads the file back.
 */
package com.lorrevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EasyPropsTest {

    /**
     * The comment line, the empty level-seed value and the spaced " Max-Players = 20=x" line test
     * the parser: get max-players shows that lookup ignores case and surrounding spaces, and that
     * the value is cut at the first '=' and trimmed.
     */
    private static final String FILE = "#Minecraft server properties\nmotd=A Server\npvp=true\n"
            + "level-seed=\n Max-Players = 20=x\n";

    @TempDir
    File server;

    private final EasyProps plugin = new EasyProps();
    private final ArrayList<LogRecord> logged = new ArrayList<LogRecord>();
    private final ArrayList<String> told = new ArrayList<String>();
    /**
     * Read by the sender on every isOp() call, so a test can revoke operator rights after
     * enabling.
     */
    private boolean op = true;

    private final CommandSender sender = new CommandSender() {
        public boolean isOp() {
            return op;
        }

        public void sendMessage(String message) {
            // Removes each section sign plus the code after it, so "§aHi" is stored as "Hi".
            told.add(message.replaceAll("\u00A7.", ""));
        }
    };

    private void enable(String file) throws Exception {
        if (file != null) {
            Files.writeString(new File(server, "server.properties").toPath(), file);
        }
        Logger logger = Logger.getAnonymousLogger();
        // Keeps records off the parent console handlers; only the list below sees them.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // The plug-in's data folder sits at plugins/EasyProps under the temp folder, while the
        // tests read and write server.properties in the temp folder itself, so the plug-in reaches
        // the file two levels up.
        plugin.init(new File(server, "plugins/EasyProps"), logger);
        plugin.onEnable();
    }

    private boolean prop(String line) {
        // "".split(" ") would give one empty arg, so an empty line becomes zero args instead.
        return plugin.onCommand(sender, new Command(""), "prop", line.isEmpty() ? new String[0] : line.split(" "));
    }

    private String file() throws Exception {
        // Turns platform line separators back into \n so the file can be compared with FILE on any
        // OS.
        return Files.readString(new File(server, "server.properties").toPath()).replace(System.lineSeparator(), "\n");
    }

    @Test
    public void enableWithoutFileLogsSevere() throws Exception {
        enable(null);
        assertEquals(Level.SEVERE, logged.get(0).getLevel());
        assertEquals("ERROR: server.properties file not found!", logged.get(0).getMessage());
    }

    @Test
    public void getReportsValue() throws Exception {
        enable(FILE);
        assertTrue(prop("get motd"));
        assertEquals("[EasyProps] 'motd' is set to: 'A Server' ", told.get(0));
    }

    @Test
    public void setWritesValueOfSeveralWords() throws Exception {
        enable(FILE);
        assertTrue(prop("set motd Hello big World"));
        assertEquals("[EasyProps] 'motd' set to: 'Hello big World' ", told.get(0));
        assertEquals(FILE.replace("motd=A Server", "motd=Hello big World"), file());
        assertTrue(prop("set MOTD Hi"));
        // An upper-case name still updates the lower-case motd line.
        assertEquals(FILE.replace("motd=A Server", "motd=Hi"), file());
    }

    @Test
    public void listReportsNamesInFileOrder() throws Exception {
        enable(FILE);
        assertTrue(prop("list"));
        // Names are listed as written in the file, spaces included, which gives the two spaces
        // before Max-Players.
        assertEquals("[EasyProps] List of properties in server.properties: motd, pvp, level-seed,  Max-Players .",
                told.get(0));
    }

    @Test
    public void nonOperatorIsRefused() throws Exception {
        enable(FILE);
        op = false;
        assertFalse(prop("set motd Hi"));
        assertEquals("[EasyProps] You must be OP to use this command!", told.get(0));
        assertEquals(FILE, file());
    }

    @Test
    public void aliasActsOnItsPropertyUntilEnabledAgain() throws Exception {
        enable(FILE);
        // The alias registry is static and shared; the onEnable() call below clears it, so
        // "message" is unknown afterwards.
        Alias.registerAlias("motd", "message");
        assertTrue(prop("set message Hi"));
        assertTrue(prop("get message"));
        assertEquals("[EasyProps] 'motd' is set to: 'Hi' ", told.get(1));
        assertEquals(FILE.replace("motd=A Server", "motd=Hi"), file());
        plugin.onEnable();
        assertTrue(prop("get message"));
        assertEquals("[EasyProps] 'message' is not a valid property.", told.get(2));
    }

    @Test
    public void unknownPropertyIsNotValid() throws Exception {
        enable(FILE);
        assertTrue(prop("get nosuch"));
        assertTrue(prop("set nosuch 1"));
        assertEquals("[EasyProps] 'nosuch' is not a valid property.", told.get(0));
        assertEquals(told.get(0), told.get(1));
        assertEquals(FILE, file());
    }

    @Test
    public void valuesAndNamesAreRead() throws Exception {
        enable(FILE);
        prop("get level-seed");
        prop("get max-players");
        assertEquals("[EasyProps] 'level-seed' is: empty", told.get(0));
        assertEquals("[EasyProps] 'max-players' is set to: '20=x' ", told.get(1));
    }

    @Test
    public void missingOrUnknownSubcommandFails() throws Exception {
        enable(FILE);
        assertFalse(prop(""));
        assertFalse(prop("remove motd"));
        // A false return lets the server print the usage text, so the plug-in itself sends
        // nothing.
        assertTrue(told.isEmpty());
    }

    @Test
    public void throwingSubcommandIsUnknownError() throws Exception {
        // The added "=" line has an empty name and makes list fail; the plug-in reports Unknown
        // Error and returns false.
        enable(FILE + "=\n");
        assertFalse(prop("list"));
        assertEquals("[EasyProps] Unknown Error!", told.get(0));
    }
}
