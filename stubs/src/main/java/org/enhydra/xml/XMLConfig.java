/*
 * Stand-in for the data-object runtime's configuration reader (no registry serves it): here the
 * settings come from a section of the application's conf file, not from an XML file.
 */
package org.enhydra.xml;

import com.lutris.util.Config;
import com.lutris.util.ConfigException;

public class XMLConfig {

    private final Config config;

    /** Settings of the section; null for none. */
    public XMLConfig(Config config) {
        this.config = config;
    }

    /** The value of key, or null when it is not set. */
    public String getText(String key) {
        try {
            return null == config ? null : config.getString(key, null);
        } catch (ConfigException e) {
            return null;
        }
    }
}
