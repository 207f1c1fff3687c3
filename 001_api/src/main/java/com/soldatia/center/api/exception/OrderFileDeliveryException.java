/*
 * Unchecked exception carrying a message and optionally its cause, so callers need not declare it.
 */
package com.soldatia.center.api.exception;

public class OrderFileDeliveryException extends RuntimeException{

    public OrderFileDeliveryException(String message) {
        super(message);
    }

    public OrderFileDeliveryException(String message, Throwable e) {
        super(message, e);
    }

}
