/*
 * A parcelable of a flag and a byte array, written as fields 1 and 2, with a ParcelCreator of kind
 * 20 as its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class KeyFlagData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public final boolean flag;
    public final byte[] bytes;

    public KeyFlagData(boolean flag, byte[] bytes) {
        this.flag = flag;
        this.bytes = bytes;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // The flag is a fixed 4-byte int field; a null byte array adds no field 2.
        writeBoolean(parcel, 1, flag);
        writeByteArray(parcel, 2, bytes);
    }
}
