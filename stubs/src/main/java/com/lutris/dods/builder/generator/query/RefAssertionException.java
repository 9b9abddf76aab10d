/*
 * Stand-in for the data-object runtime's reference assertion exception (no registry serves it):
 * a data object's okTo... hook refuses a commit or delete.
 */
package com.lutris.dods.builder.generator.query;

public class RefAssertionException extends Exception {

    public RefAssertionException(String msg) {
        super(msg);
    }
}
