package org.enhydra.dm.data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import org.enhydra.dods.DODS;

import com.lutris.appserver.server.sql.StandardDatabaseManager;
import com.lutris.util.Config;

/**
 * Starts the data-object runtime once per JVM with the DatabaseManager section of conf/dm.conf,
 * but on an in-memory H2 database (same engine, same schema) in place of the file database. Call
 * start() before any data object class is used (their static initialisers read the database
 * manager), e.g. from @BeforeClass; clear() empties the tables between tests. A later start()
 * registers this manager again if something else (e.g. a test of the host, which opens the conf's
 * file database) registered its own meanwhile.
 */
public final class DataTestSupport {

    private static final String URL_KEY = "DatabaseManager.DB.dm.Connection.Url";

    private static StandardDatabaseManager manager;

    private static String url;

    private static String user;

    private static String password;

    private DataTestSupport() {
    }

    /**
     * Runs once per JVM: a later call only puts this manager back if another one was registered
     * meanwhile, so the data objects read the in-memory database again.
     */
    public static synchronized void start() throws Exception {
        if (null != manager) {
            if (DODS.getDatabaseManager() != manager) {
                DODS.registerDatabaseManager(manager);
            }
            return;
        }
        Map<String, String> entries = Config.read("conf/dm.conf");
        String fileUrl = new Config(entries).getString(URL_KEY);
        // jdbc:h2:./data/dm;SETTINGS -> jdbc:h2:mem:dm;DB_CLOSE_DELAY=-1;SETTINGS
        String memUrl = "jdbc:h2:mem:dm;DB_CLOSE_DELAY=-1" + fileUrl.substring(fileUrl.indexOf(';'));
        // Written back before getSection so the manager is built on the in-memory URL, not the
        // file URL.
        entries.put(URL_KEY, memUrl);
        Config config = new Config(entries).getSection("DatabaseManager");
        user = config.getString("DB.dm.Connection.User");
        password = config.getString("DB.dm.Connection.Password");
        // Kept for clear(), which opens its own JDBC connection beside the manager.
        url = memUrl;
        manager = new StandardDatabaseManager(config);
        DODS.registerDatabaseManager(manager);
    }

    /** Deletes every row of the data tables (object ids keep counting). */
    public static void clear() throws SQLException {
        // Needs start() first; before it, url is null and no connection opens.
        try (Connection c = DriverManager.getConnection(url, user, password);
                Statement s = c.createStatement()) {
            // Rows that refer to others go first: versions before their documents, parameters and
            // documents before FO documents.
            for (String table : new String[] { "DOCUMENTVERSION", "DOCUMENT", "FODOCUMENTPARAM", "FODOCUMENT",
                    "APPUSER", "COUNTER" }) {
                s.executeUpdate("DELETE FROM " + table);
            }
        }
    }
}
