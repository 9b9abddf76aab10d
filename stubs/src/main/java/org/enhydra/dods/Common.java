/*
 * Stand-in for the data-object runtime's common settings (no registry serves it): the runtime's
 * own settings, kept in the DatabaseManager section of the application's conf file under
 * DataObjectRuntime:
 *   DataObjectRuntime.<key>               read through getDodsConf().getText(key)
 *   DataObjectRuntime.<dbType>.<property> per database type, e.g. DataObjectRuntime.H2.DeleteCascade
 */
package org.enhydra.dods;

import org.enhydra.xml.XMLConfig;

import com.lutris.util.Config;
import com.lutris.util.ConfigException;

public class Common {

    public static XMLConfig getDodsConf() {
        return new XMLConfig(section("DataObjectRuntime"));
    }

    /** The property for databases of that type, or null. */
    public static String getDodsConfProperty(String property, String databaseType) {
        return new XMLConfig(section("DataObjectRuntime." + databaseType)).getText(property);
    }

    private static Config section(String prefix) {
        try {
            return DODS.getDatabaseManager().getConfig().getSection(prefix);
        } catch (ConfigException e) {
            return null;
        }
    }
}
