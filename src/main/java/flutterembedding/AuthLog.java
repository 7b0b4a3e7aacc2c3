/*
 * Logs a message as a warning under the FirebaseAuth tag.
 */
package flutterembedding;

import android.util.Log;

public final class AuthLog {
    private AuthLog() {
    }

    public static void log(String message) {
        Log.w("FirebaseAuth", message);
    }
}
