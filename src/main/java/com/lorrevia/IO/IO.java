/*
 * Reads and rewrites the server's server.properties file line by line. Every public operation goes
 * through getFile, which rereads the whole file into a list of lines. getLine finds a property's
 * index by case-insensitive name match, and readLine, writeLine and updateProperty then act on
 * that index, with writeLine rewriting the entire file through writeFile. No lines are cached
 * between calls, so an index only stays meaningful while the file is unchanged.
 */
package com.lorrevia.IO;

import com.lorrevia.EasyProps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class IO {

    private File props;

    public IO(EasyProps plugin) {
        // The plugin data folder sits inside the plugins folder, so two parent steps reach the
        // server folder that holds server.properties.
        File easyPropsFolder = plugin.getDataFolder();
        File pluginsFolder = easyPropsFolder.getParentFile();
        File serverFolder = pluginsFolder.getParentFile();

        this.props = new File(serverFolder, "server.properties");

        // A missing file is only logged; the object is still built, and later reads get an empty
        // list from getFile.
        if (!props.exists()) {
            plugin.getLogger().severe("ERROR: server.properties file not found!");
        }
    }

    public ArrayList<String> getAllProps() {
        ArrayList<String> allProps = new ArrayList<String>();

        ArrayList<String> file = getFile();

        for (int i = 0; i < file.size(); i++) {
            String line = file.get(i);
            if (!line.contains("=")) {
                continue;
            }
            // Only the text before the first '=' is kept, and unlike getLine it is not trimmed;
            // "max-players=20" yields "max-players".
            String[] split = line.split("=");
            String prop = split[0];
            allProps.add(prop);
        }

        return allProps;

    }

    public boolean isValid(String prop) {
        // -1 means no line containing '=' had a matching name, which includes the case where the
        // file could not be read.
        int line = getLine(prop);
        if (line == -1) {
            return false;
        }
        return true;
    }

    public void updateProperty(String prop, String val) {

        int line = getLine(prop);

        // The line keeps the name as the file spells it, whatever casing was passed in.
        writeLine(line, readLine(line).split("=")[0].trim() + "=" + val);

    }

    public String readProperty(String prop) {
        // Example: the line "max-players = 20" gives "20", and "level-seed=" gives an empty
        // string.
        int line = getLine(prop);

        String theLine = readLine(line);


        if (!theLine.contains("=")) {
            return "";
        }
        // Split only at the first '=' so values containing '=' stay whole
        String[] split = theLine.split("=", 2);

        String value = "";

        if (split.length > 1) {
            value = split[1].trim();
        }

        return value;
    }

    public void writeLine(int line, String value) {

        ArrayList<String> file = getFile();

        file.set(line, value);

        writeFile(file);

    }

    public String readLine(int line) {

        ArrayList<String> file = getFile();

        return file.get(line);
    }

    public int getLine(String prop) {
        ArrayList<String> file = getFile();
        for (int i = 0; i < file.size(); i++) {
            String line = file.get(i);
            // Blank lines and lines without '=' are skipped, so they never count as properties.
            if (!line.contains("=")) {
                continue;
            }
            String[] split = line.split("=");
            String propLine = split[0].trim();
            // The match ignores case, and if a name appears twice the first line wins.
            if (propLine.equalsIgnoreCase(prop)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Truncates the file and writes every line with the platform separator; write errors are
     * printed and rethrown.
     */
    public void writeFile(ArrayList<String> file) {
        try {
            FileWriter writer = new FileWriter(props);
            for (int i = 0; i < file.size(); i++) {
                String line = file.get(i);
                writer.write(line + System.getProperty("line.separator"));
            }
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public ArrayList<String> getFile() {
        ArrayList<String> file = new ArrayList<String>();
        // Any read failure is printed and the lines read so far are returned, possibly none;
        // callers never see an exception.
        try {
            BufferedReader br = new BufferedReader(new FileReader(props));

            String line;

            while ((line = br.readLine()) != null) {
                file.add(line);
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
