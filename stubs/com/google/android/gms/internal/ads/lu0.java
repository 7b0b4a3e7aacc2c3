// Stand-in for the ad SDK's JavaScript session service: a(id) starts a session, d holds them by id.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class lu0 {
    public final Map<String, hu0> d = new ConcurrentHashMap<>();

    public void a(String id) {
        d.put(id, new hu0());
    }
}
