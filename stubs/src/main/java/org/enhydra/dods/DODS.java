/*
 * Stand-in for the data-object runtime's entry point (no registry serves it): the database
 * manager the data objects use, registered once at start, and the runtime's log channel.
 */
package org.enhydra.dods;

import com.lutris.appserver.server.sql.DatabaseManager;

public class DODS {

    private static DatabaseManager databaseManager;

    private static final LogChannel logChannel = new LogChannel();

    /** Makes dbm the manager of every data object; call it before any data object class loads. */
    public static void registerDatabaseManager(DatabaseManager dbm) {
        databaseManager = dbm;
    }

    public static DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    public static LogChannel getLogChannel() {
        return logChannel;
    }

    /** One log channel serves every thread. */
    public static LogChannel getLogChannel(Thread thread) {
        return logChannel;
    }
}
