/*
 * Holds two strings, a long and an h2_2 value, written through ParcelWriter under field ids 1 to 4
 * in declaration order; CREATOR comes from ParcelCreator(6).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.h2_2;

import app.auth.pigeon.ParcelWriter;

public final class TimedTokenData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);

    public final String id;
    public final String second;
    public final long time;
    public final h2_2 value;

    public TimedTokenData(String id, String second, long time, h2_2 value) {
        this.id = id;
        this.second = second;
        this.time = time;
        this.value = value;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
        writeString(parcel, 2, second);
        writeLong(parcel, 3, time);
        // value is written as a parcelable under id 4 with the caller's flags passed on.
        writeParcelable(parcel, 4, value, flags);
    }
}
