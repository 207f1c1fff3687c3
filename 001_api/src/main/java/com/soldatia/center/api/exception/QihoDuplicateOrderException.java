/*
 * Marks a duplicate order; each constructor only forwards to the matching QihoException
 * constructor.
 */
package com.soldatia.center.api.exception;

public class QihoDuplicateOrderException
        extends QihoException {

    /**
     * A fixed serial version keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID = 7241544963615441306L;

    public QihoDuplicateOrderException() {
        super();
    }

    public QihoDuplicateOrderException(String message) {
        super(message);
    }

    public QihoDuplicateOrderException(String message, Throwable e) {
        super(message, e);
    }
}
