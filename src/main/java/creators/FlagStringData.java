/*
 * Holds four strings and a flag and writes them through ParcelWriter; CREATOR comes from
 * ParcelCreator(3).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class FlagStringData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public final String id;
    public final String uri;
    public final String third;
    public final String fourth;
    public final boolean flag;

    public FlagStringData(String id, String uri, String third, String fourth, boolean flag) {
        this.id = id;
        this.uri = uri;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
        writeString(parcel, 2, uri);
        // Id 3 is not used: third goes under 4, flag under 5 and fourth under 6, so the write
        // order differs from the constructor order.
        writeString(parcel, 4, third);
        writeBoolean(parcel, 5, flag);
        writeString(parcel, 6, fourth);
    }
}
