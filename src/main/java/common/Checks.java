/*
 * Forwards to Preconditions.checkNotEmpty, returning the string if it is neither null nor empty.
 */
package common;

public final class Checks {
    private Checks() {
    }

    public static String checkNotEmpty(String s) {
        return Preconditions.checkNotEmpty(s);
    }
}
