package org.enhydra.dm.business.exceptions;

import org.enhydra.dm.api.exceptions.BaseException;

/**
 * <code>LockException</code> extends <code>BaseException</code> to provide 
 * a specific exception for lock errors.
 *
 */

public class LockException extends BaseException{
  
	/** 
     * Constructs a new LockException with no detail message.
     */
    public LockException()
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
    public LockException(String msg)
    {
        // Only the message is set here. getCause stays null unless initCause is called later, so
        // no underlying lock failure is attached to this exception.
        super(msg);
    }

    /**
     * Constructs a new Exception with the specified cause.
     *
     * @param cause the original Throwable cause
     */
    public LockException( Throwable cause )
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
    public LockException( String msg, Throwable cause )
    {
        // Both message and cause are passed through, so the original stack trace stays reachable
        // from this exception.
        super( msg,cause );
    }
}
