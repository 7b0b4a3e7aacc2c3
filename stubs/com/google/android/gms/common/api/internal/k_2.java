// Stand-in for Play services' remote call: runs against a connected client and completes a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface k_2<A, B> {
    void accept(A client, B taskSource) throws RemoteException;
}
