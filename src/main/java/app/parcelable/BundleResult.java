/*
 * A parcelable carrying one Bundle in field 1, with a DispatchingCreator of kind 6 as its creator.
 */
package app.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class BundleResult extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(6);

    public final Bundle bundle;

    public BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // The bundle is skipped when null, so the object body is then empty.
        writeBundle(parcel, 1, bundle);
    }
}
