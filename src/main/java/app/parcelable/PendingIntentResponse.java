/*
 * A parcelable carrying one PendingIntent as field 1, with a DispatchingCreator of kind 8 as its
 * creator.
 */
package app.parcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class PendingIntentResponse extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(8);

    public final PendingIntent pendingIntent;

    public PendingIntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // The PendingIntent is written within a long-form header sized afterwards; when null,
        // field 1 is absent.
        writeParcelable(parcel, 1, pendingIntent, flags);
    }
}
