/*
 * Pairs a string with a flag and writes them to a Parcel as fields 1 and 2; lists of it are
 * written inside IntentRequestData and TokenOptions.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class FlaggedValue extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(18);

    public final String value;
    public final boolean flag;

    public FlaggedValue(String value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, value);
        writeBoolean(parcel, 2, flag);
    }
}
