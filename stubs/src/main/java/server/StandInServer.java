/*
 * Stand-in for the Minecraft server: loads the plug-in jars in SERVER_FOLDER/plugins and passes
 * them the console's commands, read from standard input, until "stop" or the input's end.
 */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plugin.yml using only name, main, commands, usage and aliases, and acts as an operator
 * sender for every console line. A label declared by a later jar replaces an earlier one. Unlike
 * the Bukkit server, it checks no command permissions and has no built-in commands, so "stop" is
 * the only word it handles itself.
 */
public class StandInServer implements CommandSender {

    private final ArrayList<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final HashMap<String, JavaPlugin> owners = new HashMap<String, JavaPlugin>();
    private final HashMap<String, Command> commands = new HashMap<String, Command>();

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        File[] jars = new File(args[0], "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            server.dispatch(line.trim());
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }

    @SuppressWarnings("unchecked")
    private void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        String name = String.valueOf(yml.get("name"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main")))
                .getDeclaredConstructor().newInstance();
        plugin.init(new File(jar.getParentFile(), name), Logger.getLogger(name));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Map<String, Object> spec = entry.getValue();
            Command command = new Command((String) spec.get("usage"));
            List<String> labels = new ArrayList<String>(List.of(entry.getKey()));
            if (spec.get("aliases") instanceof List) {
                labels.addAll((List<String>) spec.get("aliases"));
            }
            for (String label : labels) {
                owners.put(label.toLowerCase(), plugin);
                commands.put(label.toLowerCase(), command);
            }
        }
        plugins.add(plugin);
        plugin.onEnable();
    }

    private void dispatch(String line) {
        if (line.isEmpty()) {
            return;
        }
        String[] words = line.split("\\s+");
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            System.out.println("Unknown command \"" + label + "\".");
            return;
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!owners.get(label.toLowerCase()).onCommand(this, command, label, args) && command.getUsage() != null) {
            System.out.println(command.getUsage().replace("<command>", label));
        }
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message.replaceAll("\u00A7.", ""));
    }
}
