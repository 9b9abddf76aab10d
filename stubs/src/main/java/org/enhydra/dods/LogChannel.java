/*
 * Stand-in for the data-object runtime's log channel (no registry serves it). Levels run from 0
 * (most severe) to 7 (debug); messages up to level 3 (errors) go to standard error, the rest are
 * dropped.
 */
package org.enhydra.dods;

import java.io.OutputStream;
import java.io.PrintWriter;

public class LogChannel {

    private static final int MAX_LEVEL = 3;

    private final PrintWriter err = new PrintWriter(System.err, true);

    private final PrintWriter none = new PrintWriter(OutputStream.nullOutputStream());

    public boolean isEnabled(int level) {
        return level <= MAX_LEVEL;
    }

    public void write(int level, String msg) {
        if (isEnabled(level)) {
            err.println(msg);
        }
    }

    public void write(int level, String msg, Throwable t) {
        if (isEnabled(level)) {
            err.println(msg);
            t.printStackTrace(err);
        }
    }

    /** A writer for stack traces at that level (discarding when the level is not logged). */
    public PrintWriter getLogWriter(int level) {
        return isEnabled(level) ? err : none;
    }
}
