/*
 * Stand-in for the data-object runtime's non-unique query exception (no registry serves it): a
 * query that was to find one row found more.
 */
package com.lutris.dods.builder.generator.query;

public class NonUniqueQueryException extends QueryException {

    public NonUniqueQueryException(String msg) {
        super(msg);
    }
}
