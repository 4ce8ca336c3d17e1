/*
 * Runtime exception for messages that lack required fields, carrying a fixed default text or a
 * supplied message, cause, or both.
 */
package app.ads;

public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public MissingFieldsException(String message, int kind) {
        super(message);
    }

    public MissingFieldsException(String message, Throwable cause) {
        super(message, cause);
    }

    public MissingFieldsException(Throwable cause, int kind) {
        super(cause);
    }
}
