package com.lorrevia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Static alias table shared by the whole plugin; each property key maps to its aliases, and only
 * clear() empties it.
 */
public class Alias {

    private static HashMap<String, ArrayList<String>> aliases = new HashMap<String, ArrayList<String>>();

    public static void clear() {
        aliases.clear();
    }

    /**
     * A new key gets a fresh list, and an alias that is already listed is appended again rather
     * than merged.
     */
    public static void registerAlias(String prop, String alias) {
        ArrayList<String> propAliases = getAliasesFromKey(prop);
        propAliases.add(alias);
        updateKey(prop, propAliases);
    }

    public static boolean isValid(String alias) {
        /*
        Returns: true if valid (actual "original" string OR registered alias)
        Returns: false if invalid
         */
        String original = getOriginalString(alias);
        // Matching is case-insensitive, so a key typed in any case counts as no alias used.
        if (alias.equalsIgnoreCase(original)) {
            /*
            No alias was used, so we just return whether it is a registered key
             */
            return aliases.containsKey(original);
        }

        // A different result means a registered alias matched.
        return true;

    }

    public static String getOriginalString(String alias) {
        /*
        Returns: The original string if passed in an alias.
        Returns: the argument itself if it is the original string OR has no alias
        NOTE: does NOT do error checking if alias is valid or not (use isValid())
         */
        Iterator<String> keys = aliases.keySet().iterator();
        // The first matching alias wins, so if two keys share an alias, HashMap order decides
        // which key is returned.
        while (keys.hasNext()) {
            String key = keys.next();
            ArrayList<String> propAliases = aliases.get(key);
            for (int i = 0; i < propAliases.size(); i++) {
                String anAlias = propAliases.get(i);
                if (alias.equalsIgnoreCase(anAlias)) {
                    return key;
                }
            }
        }

        /* This will be the case if no alias with that name is registered
         or if it is already the "original" string */
        return alias;

    }

    private static ArrayList<String> getAliasesFromKey(String key) {
        ArrayList<String> values = aliases.get(key);
        // Keys are matched exactly here, unlike aliases, which are matched ignoring case.
        if (values == null) {
            /*
            No entry for the key yet
             */
            values = new ArrayList<String>();
        }
        return values;
    }

    private static void updateKey(String key, ArrayList<String> values) {
        /*
        Updates the key with the specified values
         */
        aliases.put(key, values);
    }


}
