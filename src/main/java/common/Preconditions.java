/*
 * Checks a string inline: it returns the string, or throws IllegalArgumentException.
 */
package common;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    public static String checkNotEmpty(String s) {
        // isEmpty is true for null and "", but a blank " " passes.
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }
}
