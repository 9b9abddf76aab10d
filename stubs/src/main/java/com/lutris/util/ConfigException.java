/*
 * Stand-in for the application server's configuration exception (no registry serves it).
 */
package com.lutris.util;

public class ConfigException extends Exception {

    public ConfigException(String msg) {
        super(msg);
    }

    public ConfigException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
