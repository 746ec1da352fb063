/*
 * IOException subclass that only passes the caller's message to IOException.
 */
package app.timeshift;

import java.io.IOException;

public final class SourceIoException extends IOException {
    public SourceIoException(String message) {
        super(message);
    }
}
