/*
 * Writes a single flag to a Parcel as numbered field 1.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class ToggleOptions extends ParcelWriter {
    /**
     * Android rebuilds it through this static CREATOR, a DispatchingCreator given 24.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(24);

    public final boolean enabled;

    public ToggleOptions(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeBoolean(parcel, 1, enabled);
    }
}
