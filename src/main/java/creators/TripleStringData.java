/*
 * Holds three strings, written through ParcelWriter under field ids 1 to 3 in declaration order;
 * CREATOR comes from ParcelCreator(2).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class TripleStringData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);

    public final String id;
    public final String uri;
    public final String third;

    public TripleStringData(String id, String uri, String third) {
        this.id = id;
        this.uri = uri;
        this.third = third;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
        writeString(parcel, 2, uri);
        writeString(parcel, 3, third);
    }
}
