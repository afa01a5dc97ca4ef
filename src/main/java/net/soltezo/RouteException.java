package net.soltezo;

import java.io.IOException;

/**
 * Unchecked wrapper for an {@link IOException}; keeps the first and the latest cause.
 */
public final class RouteException extends RuntimeException {
    
    /**
     * Never reassigned, so it keeps the cause this exception was built with even after later
     * failures replace lastException.
     */
    public final IOException firstException;
    public IOException lastException;
    
    public RouteException(IOException cause) {
        super(cause);
        this.firstException = cause;
        this.lastException = cause;
    }
    
}
