/*
 * Client-side binder proxy for IRemoteService. Each method packs its arguments into a parcel after
 * the interface token, sends a numbered transaction to remote, and unpacks the reply. The
 * transaction codes, and the order in which arguments are written, must match what the service
 * reads. remote must be set before any call, and each call blocks until the service replies.
 */
package ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.RemoteCallback;

import helper.AppUtils;

public final class ServiceProxy implements IRemoteService {
    /**
     * Set from outside this class; every method transacts through it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final boolean requestPostMessageChannel(RemoteCallback callback, Uri uri) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            AppUtils.writeParcelable(data, uri);
            // Flag 0 makes the call synchronous, so the reply parcel is filled before transact
            // returns.
            this.remote.transact(7, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, before the result is read.
            reply.readException();
            // Any nonzero int from the service counts as true.
            return reply.readInt() != 0;
        } finally {
            // Both parcels are recycled even when transact or readException throws, which returns
            // them to the pool.
            reply.recycle();
            data.recycle();
        }
    }

    public final int postMessage(RemoteCallback callback, String message, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeString(message);
            AppUtils.writeParcelable(data, bundle);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            // The raw int result is returned as is.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean requestPostMessageChannelWithExtras(RemoteCallback callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            // These are written in this order after the callback; the reader must consume them in
            // the same order.
            AppUtils.writeParcelable(data, uri);
            AppUtils.writeParcelable(data, bundle);
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The single argument is a long, sent as 0.
            data.writeLong(0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean newSession(RemoteCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
