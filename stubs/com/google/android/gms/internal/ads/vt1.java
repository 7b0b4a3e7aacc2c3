// Stand-in for the UI engine's method call (b its name, c its arguments) and, as vt1(owner), the keyboard channel's handler.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

import channel.CallHandler;
import methods.MethodResult;
import platform.bridge.PlatformChannelHandler;

public class vt1 implements CallHandler {
    public final String b;
    public final Object c;
    private final PlatformChannelHandler a;

    public vt1(String b, Object c) {
        this.b = b;
        this.c = c;
        this.a = null;
    }

    public vt1(PlatformChannelHandler owner) {
        this.b = null;
        this.c = null;
        this.a = owner;
    }

    // getKeyboardState answers the keys held down that the owner keeps, none when it keeps none.
    @Override
    public void onCall(vt1 call, MethodResult result) {
        if ("getKeyboardState".equals(call.b)) {
            result.success(a.value != null ? a.value : new HashMap<Long, Long>());
        } else {
            result.notImplemented();
        }
    }
}
