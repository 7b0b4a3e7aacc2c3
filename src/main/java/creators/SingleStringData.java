/*
 * Holds one string, written under field id 1 through ParcelWriter; CREATOR comes from
 * ParcelCreator(13).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class SingleStringData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);

    public final String id;

    public SingleStringData(String id) {
        this.id = id;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
    }
}
