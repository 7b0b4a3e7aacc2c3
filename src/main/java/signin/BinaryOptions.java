/*
 * Writes a text, a flag and a byte array to a Parcel as numbered fields.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class BinaryOptions extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(23);

    public final String text;
    public final boolean enabled;
    public final byte[] data;

    public BinaryOptions(String text, boolean enabled, byte[] data) {
        this.text = text;
        this.enabled = enabled;
        this.data = data;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Field numbers follow this write order, not the constructor's: the flag is field 1, the
        // bytes field 2, the text field 3.
        writeBoolean(parcel, 1, enabled);
        writeByteArray(parcel, 2, data);
        writeString(parcel, 3, text);
    }
}
