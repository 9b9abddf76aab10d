/*
 * Stand-in for the data-object runtime's assertion exception (no registry serves it): a data
 * object refuses the operation, e.g. a write on a read-only table.
 */
package org.enhydra.dods.exceptions;

import com.lutris.dods.builder.generator.query.DataObjectException;

public class AssertionDataObjectException extends DataObjectException {

    public AssertionDataObjectException(String msg) {
        super(msg);
    }
}
