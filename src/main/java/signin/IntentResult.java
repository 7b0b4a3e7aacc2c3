/*
 * Wraps one PendingIntent and writes it to a Parcel as nested Parcelable field 1, passing the
 * caller's flags through.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class IntentResult extends ParcelWriter {
    /**
     * Android rebuilds it through this static CREATOR, a DispatchingCreator given 17.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(17);

    public final PendingIntent pendingIntent;

    public IntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeParcelable(parcel, 1, pendingIntent, flags);
    }
}
