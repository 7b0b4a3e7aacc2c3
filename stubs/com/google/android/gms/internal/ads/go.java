// Stand-in for the ad SDK's native ad view delegate: q2 sets the media content.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface go {
    void q2(Object mediaContent) throws RemoteException;
}
