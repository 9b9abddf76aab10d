package org.enhydra.dm.api.exceptions;

/**
 * <code>BaseException</code> is the base of the document manager's own exceptions; each
 * constructor only forwards its arguments to the matching <code>Exception</code> constructor.
 *
 */

public class BaseException extends Exception{
  
	/** 
     * Constructs a new BaseException with no detail message.
     */
    public BaseException()
    {
        // No message or cause is set, so getMessage and getCause both return null.
        super();
    }

    /**
     * Constructs a new Exception with the specified detail message.
     *
     * @param msg the detail message
     */
    public BaseException(String msg)
    {
        // The message may be null; getMessage then returns null and getCause stays null.
        super(msg);
    }

    /**
     * Constructs a new Exception with the specified cause.
     *
     * @param cause the original Throwable cause
     */
    public BaseException( Throwable cause )
    {
        // The detail message is derived from the cause.
        super( cause );
    }

    /**
     * Constructs an Exception with the specified detail message and cause.
     *
     * @param msg the detail message
     * @param cause the original Throwable cause
     */
    public BaseException( String msg, Throwable cause )
    {
        // Either argument may be null; a null cause simply leaves getCause returning null.
        super( msg,cause );
    }
}
