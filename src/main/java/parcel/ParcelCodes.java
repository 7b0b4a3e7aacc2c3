package parcel;

import android.os.IBinder;

public final class ParcelCodes {
    private ParcelCodes() {
    }

    // A one-way transaction: the caller does not wait for the remote side.
    public static final int FLAG = IBinder.FLAG_ONEWAY;
}
