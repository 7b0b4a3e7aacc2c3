/*
 * A parcelable of three byte arrays and a string array, written as fields 2 to 5, with a
 * ParcelCreator of kind 22 as its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class ByteListData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(22);

    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final String[] strings;

    public ByteListData(byte[] first, byte[] second, byte[] third, String[] strings) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.strings = strings;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeByteArray(parcel, 2, first);
        writeByteArray(parcel, 3, second);
        writeByteArray(parcel, 4, third);
        // The string array goes inside a long-form header whose size end fills in after the array
        // is written; a null array leaves out field 5.
        writeStringArray(parcel, 5, strings);
    }
}
