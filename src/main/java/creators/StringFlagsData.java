/*
 * Holds two strings and two flags, written through ParcelWriter; CREATOR comes from
 * ParcelCreator(8).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class StringFlagsData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public final String first;
    public final String uri;
    public final boolean option;
    public final boolean last;

    public StringFlagsData(String first, String uri, boolean option, boolean last) {
        this.first = first;
        this.uri = uri;
        this.option = option;
        this.last = last;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Ids start at 2, not 1: first goes under 2, uri under 3, option under 4 and last under 5.
        writeString(parcel, 2, first);
        writeString(parcel, 3, uri);
        writeBoolean(parcel, 4, option);
        writeBoolean(parcel, 5, last);
    }
}
