/*
 * A parcelable wrapping one PendingIntent as field 1, with a DispatchingCreator of kind 7 as its
 * creator.
 */
package app.parcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class PendingIntentRequest extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(7);

    public final PendingIntent pendingIntent;

    public PendingIntentRequest(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // The PendingIntent writes itself inside field 1's long-form header; a null one leaves the
        // object empty.
        writeParcelable(parcel, 1, pendingIntent, flags);
    }
}
