package errors;

public final class Errors {
    private Errors() {
    }

    /** A misconfiguration the caller cannot go on from. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
