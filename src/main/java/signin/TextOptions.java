/*
 * Writes a text and a flag to a Parcel as numbered fields.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class TextOptions extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(22);

    public final String text;
    public final boolean enabled;

    public TextOptions(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Numbers follow this write order, not the constructor's: the flag is field 1, the text
        // field 2.
        writeBoolean(parcel, 1, enabled);
        writeString(parcel, 2, text);
    }
}
