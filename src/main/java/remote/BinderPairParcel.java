/*
 * Writes a flag and two binders into a Parcel as numbered fields 1 to 3, through the ParcelWriter
 * helpers that writeFields calls.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class BinderPairParcel extends ParcelWriter {
    /**
     * Android rebuilds a Parcelable through its static CREATOR; here it is a DispatchingCreator
     * given 28.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(28);

    public final boolean enabled;
    public final IBinder binder;
    public final IBinder secondBinder;

    public BinderPairParcel(boolean enabled, IBinder binder, IBinder secondBinder) {
        this.enabled = enabled;
        this.binder = binder;
        this.secondBinder = secondBinder;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeBoolean(parcel, 1, enabled);
        writeIBinder(parcel, 2, binder);
        writeIBinder(parcel, 3, secondBinder);
    }
}
