/*
 * A parcelable of a type string and a Bundle as fields 1 and 2, with a DispatchingCreator of kind
 * 1 as its creator.
 */
package app.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class TypedData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(1);

    public final String type;
    public final Bundle bundle;

    public TypedData(String type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Either value, if null, is left out, so an object with neither has an empty body.
        writeString(parcel, 1, type);
        writeBundle(parcel, 2, bundle);
    }
}
