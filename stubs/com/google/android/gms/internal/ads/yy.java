// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class yy {
    private yy() {
    }

    public static void k(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
