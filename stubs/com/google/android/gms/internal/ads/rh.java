// Stand-in for the ad SDK's base Binder proxy: b the remote binder, c the interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class rh implements IInterface {
    public final IBinder b;
    public final String c;

    public rh(IBinder b, String c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public IBinder asBinder() {
        return b;
    }
}
