// Stand-in for the ad SDK's measurement session: started when made, c() finishes it.
package com.google.android.gms.internal.ads;

public class hu0 {
    public volatile boolean finished;

    public void c() {
        finished = true;
    }
}
