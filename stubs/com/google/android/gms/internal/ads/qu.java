// Stand-in for the ad SDK's crash reporter: c(tag, throwable) reports a caught throwable (here to the log).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class qu {
    public static qu a(Context context) {
        return new qu();
    }

    public void c(String tag, Throwable t) {
        Log.e("AdsCrashReport", tag, t);
    }
}
