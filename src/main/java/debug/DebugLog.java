/*
 * Logs the message followed by the subject as a warning tagged DebugLog.
 */
package debug;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(Object subject, String message) {
        Log.w("DebugLog", message + subject);
    }
}
