/*
 * General unchecked exception built with no message, a message, or a message and a cause.
 */
package com.soldatia.center.api.exception;

public class QihoException extends RuntimeException{

	private static final long serialVersionUID = 7241544963615441306L;

    public QihoException(){
    	super();
    }
	public QihoException(String message) {
        super(message);
    }

    public QihoException(String message, Throwable e) {
        super(message, e);
    }

}
