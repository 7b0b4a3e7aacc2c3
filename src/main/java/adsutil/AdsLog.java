/*
 * Static helpers that log ad warnings and errors, with their throwables, under the shared tag
 * "Ads".
 */
package adsutil;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
