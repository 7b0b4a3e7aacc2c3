/*
 * Holds six strings and an i2_2 value and writes them through ParcelWriter under field ids 1 to 7
 * in declaration order; CREATOR is a ParcelCreator built with 11.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.i2_2;

import app.auth.pigeon.ParcelWriter;

public final class AccountData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);

    public final String id;
    public final String uri;
    public final String third;
    public final i2_2 value;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    public AccountData(String id, String uri, String third, i2_2 value, String fifth, String sixth, String seventh) {
        this.id = id;
        this.uri = uri;
        this.third = third;
        this.value = value;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
        writeString(parcel, 2, uri);
        writeString(parcel, 3, third);
        // value goes in as a parcelable under id 4, between the third and fifth strings, with the
        // caller's flags passed on.
        writeParcelable(parcel, 4, value, flags);
        writeString(parcel, 5, fifth);
        writeString(parcel, 6, sixth);
        writeString(parcel, 7, seventh);
    }
}
