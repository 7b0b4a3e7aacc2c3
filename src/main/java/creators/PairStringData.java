/*
 * Holds two strings, written through ParcelWriter under field ids 1 and 2 in declaration order;
 * CREATOR comes from ParcelCreator(7).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class PairStringData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);

    public final String id;
    public final String uri;

    public PairStringData(String id, String uri) {
        this.id = id;
        this.uri = uri;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
        writeString(parcel, 2, uri);
    }
}
