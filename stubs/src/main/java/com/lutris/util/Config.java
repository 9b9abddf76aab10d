/*
 * Stand-in for the application server's configuration (no registry serves it): the application's
 * conf file as dotted keys, one "Key.Sub = value" a line, '#' starting a comment. A value may be
 * quoted; a key ending in "[]" holds a comma-separated list. A section is the part of the keys
 * below a prefix.
 */
package com.lutris.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Config {

    private final Map<String, String> entries;

    public Config(Map<String, String> entries) {
        this.entries = entries;
    }

    /** Reads the conf file at the given path. */
    public static Config load(String path) throws ConfigException {
        return new Config(read(path));
    }

    /** The entries of the conf file at the given path, in file order. */
    public static Map<String, String> read(String path) throws ConfigException {
        Map<String, String> entries = new LinkedHashMap<String, String>();
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.isEmpty() || line.startsWith("#") || eq < 0) {
                    continue;
                }
                entries.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new ConfigException("Cannot read " + path, e);
        }
        return entries;
    }

    public boolean containsKey(String key) {
        return entries.containsKey(key) || entries.containsKey(key + "[]");
    }

    public String getString(String key) throws ConfigException {
        String value = entries.get(key);
        if (value == null) {
            throw new ConfigException("No value for " + key);
        }
        return unquote(value);
    }

    public String getString(String key, String defaultValue) throws ConfigException {
        return entries.containsKey(key) ? getString(key) : defaultValue;
    }

    public String[] getStrings(String key) throws ConfigException {
        String value = entries.get(key + "[]");
        if (value == null) {
            throw new ConfigException("No list for " + key);
        }
        List<String> items = new ArrayList<String>();
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(unquote(item.trim()));
            }
        }
        return items.toArray(new String[0]);
    }

    public int getInt(String key, int defaultValue) throws ConfigException {
        try {
            return entries.containsKey(key) ? Integer.parseInt(getString(key)) : defaultValue;
        } catch (NumberFormatException e) {
            throw new ConfigException("Not a number: " + key, e);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) throws ConfigException {
        return entries.containsKey(key) ? Boolean.parseBoolean(getString(key)) : defaultValue;
    }

    /** The keys below prefix, without it; fails when there are none. */
    public Config getSection(String prefix) throws ConfigException {
        Map<String, String> section = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : entries.entrySet()) {
            if (e.getKey().startsWith(prefix + ".")) {
                section.put(e.getKey().substring(prefix.length() + 1), e.getValue());
            }
        }
        if (section.isEmpty()) {
            throw new ConfigException("No section " + prefix);
        }
        return new Config(section);
    }

    private static String unquote(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }
}
