/*
 * Stand-in for the data-object runtime's query exception (no registry serves it).
 */
package com.lutris.dods.builder.generator.query;

public class QueryException extends Exception {

    public QueryException(String msg) {
        super(msg);
    }
}
