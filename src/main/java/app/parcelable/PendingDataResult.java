/*
 * A parcelable pairing a PendingIntent with a TypedData as fields 1 and 2, with a
 * DispatchingCreator of kind 0 as its creator.
 */
package app.parcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class PendingDataResult extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(0);

    public final PendingIntent pendingIntent;
    public final TypedData typedData;

    public PendingDataResult(PendingIntent pendingIntent, TypedData typedData) {
        this.pendingIntent = pendingIntent;
        this.typedData = typedData;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Both go through writeParcelable, so the TypedData carries its own object header inside
        // field 2; a null member leaves out its field.
        writeParcelable(parcel, 1, pendingIntent, flags);
        writeParcelable(parcel, 2, typedData, flags);
    }
}
