/*
 * Stand-in for the data-object runtime's access right exception (no registry serves it): the
 * user has no right to the action on the class (or its attribute) named.
 */
package org.webdocwf.dods.access;

public class AccessRightException extends AccessException {

    public AccessRightException(String msg, User user, String action, Object object, String className,
            String attrName, Object value1, Object value2, Object value3, String cmpOp) {
        super(msg + " (" + action + " on " + className + (null == attrName ? "" : "." + attrName) + ")");
    }
}
