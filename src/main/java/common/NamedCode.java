/*
 * Holds a name and an int code and writes them through ParcelWriter under field ids 1 and 2; its
 * CREATOR is a DispatchingCreator built with 13.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class NamedCode extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(13);

    public final String name;
    public final int code;

    public NamedCode(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, name);
        writeInt(parcel, 2, code);
    }
}
