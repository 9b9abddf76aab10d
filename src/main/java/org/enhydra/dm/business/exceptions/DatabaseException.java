package org.enhydra.dm.business.exceptions;

import org.enhydra.dm.api.exceptions.BaseException;

/**
 * <code>DatabaseException</code> extends <code>BaseException</code> to provide 
 * a specific exception for database errors.
 *
 */

public class DatabaseException extends BaseException{
  
	/** 
     * Constructs a new DatabaseException with no detail message.
     */
    public DatabaseException()
    {
        // No detail message or cause is set; callers that need context should use one of the other
        // constructors.
        super();
    }

    /**
     * Constructs a new Exception with the specified detail message.
     *
     * @param msg the detail message
     */
    public DatabaseException(String msg)
    {
        // Only the message is set here. getCause stays null unless initCause is called later, so a
        // wrapped database failure is not attached to this exception.
        super(msg);
    }

    /**
     * Constructs a new Exception with the specified cause.
     *
     * @param cause the original Throwable cause
     */
    public DatabaseException( Throwable cause )
    {
        // The detail message is left to BaseException to derive from the cause.
        super( cause );
    }

    /**
     * Constructs an Exception with the specified detail message and cause.
     *
     * @param msg the detail message
     * @param cause the original Throwable cause
     */
    public DatabaseException( String msg, Throwable cause )
    {
        // Both message and cause are passed through, so the original stack trace stays reachable
        // from this exception.
        super( msg,cause );
    }
}
