/*
 * A parcelable of two ints and a text, with a ParcelCreator of kind 23 as its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class RangeData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);

    public final int first;
    public final int second;
    public final String text;

    public RangeData(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Fields go out in number order 2, 3, 4, so the text sits between the two ints; there is
        // no field 1, and a null text leaves out field 3.
        writeInt(parcel, 2, first);
        writeString(parcel, 3, text);
        writeInt(parcel, 4, second);
    }
}
