/*
 * Holds three strings and a long timestamp, written through ParcelWriter under field ids 1 to 4 in
 * declaration order; CREATOR comes from ParcelCreator(4).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class TimedStringData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    public final String first;
    public final String second;
    public final long timestamp;
    public final String last;

    public TimedStringData(String first, String second, long timestamp, String last) {
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.last = last;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, first);
        writeString(parcel, 2, second);
        // The timestamp is a long under id 3, between the second and last strings.
        writeLong(parcel, 3, timestamp);
        writeString(parcel, 4, last);
    }
}
