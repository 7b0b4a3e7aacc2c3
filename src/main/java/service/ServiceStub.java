package service;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rh;

/** The service's proxy: c is its descriptor and b its binder. */
public class ServiceStub extends rh {
    public ServiceStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
