/*
 * A parcelable of five byte arrays, written as fields 2 to 6 in constructor order, with a
 * ParcelCreator of kind 21 as its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class ByteArrayData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);

    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    /**
     * The arrays are stored as given and not copied, so later changes to a caller's array show up
     * when this object is written.
     */
    public ByteArrayData(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Field numbers start at 2, so no field 1 is ever written, and a null array writes nothing
        // under its number.
        writeByteArray(parcel, 2, first);
        writeByteArray(parcel, 3, second);
        writeByteArray(parcel, 4, third);
        writeByteArray(parcel, 5, fourth);
        writeByteArray(parcel, 6, fifth);
    }
}
