package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

/**
 * A parcelable of an int and two shorts, with a ParcelCreator of kind 16 as its creator.
 */
public final class VersionData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);

    public final int value;
    public final short firstShort;
    public final short secondShort;

    public VersionData(int value, short firstShort, short secondShort) {
        this.value = value;
        this.firstShort = firstShort;
        this.secondShort = secondShort;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeInt(parcel, 1, value);
        // Each short is widened to an int and written as a 4-byte field, so fields 2 and 3 take as
        // much room as field 1.
        writeInt(parcel, 2, firstShort);
        writeInt(parcel, 3, secondShort);
    }
}
