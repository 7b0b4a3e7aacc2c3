/*
 * A parcelable wrapping one Bundle as field 1, with a DispatchingCreator of kind 3 as its creator.
 */
package app.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class BundleRequest extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(3);

    public final Bundle bundle;

    public BundleRequest(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // A null bundle writes no field 1, leaving only the empty object header.
        writeBundle(parcel, 1, bundle);
    }
}
