/*
 * Stand-in for the data-object runtime's access evaluation exception (no registry serves it): a
 * user's access could not be evaluated.
 */
package org.webdocwf.dods.access;

public class AccessEvalException extends AccessException {

    public AccessEvalException(String msg) {
        super(msg);
    }

    public AccessEvalException(String msg, Throwable cause, User user, String action, Object object,
            String className, Object attrName, Object value1, Object value2, Object value3, Object cmpOp) {
        super(msg + " (" + action + " on " + className + ")", cause);
    }
}
