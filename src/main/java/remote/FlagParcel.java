/*
 * Writes one flag into a Parcel as numbered field 1, through the ParcelWriter helpers.
 */
package remote;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class FlagParcel extends ParcelWriter {
    /**
     * Android reads the parcel back through this static CREATOR, a DispatchingCreator given 27.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(27);

    public final boolean enabled;

    public FlagParcel(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeBoolean(parcel, 1, enabled);
    }
}
