package org.enhydra.dm.business.exceptions;

import org.enhydra.dm.api.exceptions.BaseException;

/**
 * Exception for an action that is not permitted; each constructor only forwards its arguments
 * unchanged to the matching BaseException constructor.
 */
public class ActionNotAllowedException extends BaseException {
    /**
     * Creates the exception with no detail message and no cause.
     */
    public ActionNotAllowedException()
    {
        super();
    }

    /**
     * Constructs a new Exception with the specified detail message.
     *
     * @param msg the detail message
     */
    public ActionNotAllowedException(String msg)
    {
        super(msg);
    }

    /**
     * Constructs a new Exception with the specified cause.
     *
     * @param cause the original Throwable cause
     */
    public ActionNotAllowedException( Throwable cause )
    {
        super( cause );
    }

    /**
     * Constructs an Exception with the specified detail message and cause.
     *
     * @param msg the detail message
     * @param cause the original Throwable cause
     */
    public ActionNotAllowedException( String msg, Throwable cause )
    {
        super( msg,cause );
    }
}
