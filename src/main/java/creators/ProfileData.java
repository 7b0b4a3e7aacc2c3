/*
 * Holds eleven values (eight strings, two booleans and an int) and writes them through
 * ParcelWriter under field ids 1 to 11 in declaration order; CREATOR comes from ParcelCreator(9).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class ProfileData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final boolean fifth;
    public final String sixth;
    public final boolean seventh;
    public final String eighth;
    public final int ninth;
    public final String tenth;
    public final String eleventh;

    public ProfileData(String first, String second, String third, String fourth, boolean fifth, String sixth, boolean seventh, String eighth, int ninth, String tenth, String eleventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, first);
        writeString(parcel, 2, second);
        writeString(parcel, 3, third);
        writeString(parcel, 4, fourth);
        // The ids mix types: 5 and 7 carry booleans, 9 carries an int, and the other eight carry
        // strings, so a change of a field's type changes what goes under its id.
        writeBoolean(parcel, 5, fifth);
        writeString(parcel, 6, sixth);
        writeBoolean(parcel, 7, seventh);
        writeString(parcel, 8, eighth);
        writeInt(parcel, 9, ninth);
        writeString(parcel, 10, tenth);
        writeString(parcel, 11, eleventh);
    }
}
