package com.daltevex.util.debuglog;

import java.awt.Component;

/**
 * Handles exceptions that are caught but not rethrown.
 */
public interface ExceptionHandler {

    boolean handleException(Throwable thrownException);

    /**
     * The component is the one the exception arose over; it may be null.
     */
    boolean handleException(Component component, Throwable thrownException);
}
