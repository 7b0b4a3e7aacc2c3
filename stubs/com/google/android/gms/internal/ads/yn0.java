// Stand-in for the ad SDK's JavaScript session holder: b is its session service.
package com.google.android.gms.internal.ads;

public class yn0 {
    public final lu0 b;

    public yn0(lu0 b) {
        this.b = b;
    }
}
