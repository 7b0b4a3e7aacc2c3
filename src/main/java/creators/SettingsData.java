/*
 * Holds four strings and an option flag, written through ParcelWriter under field ids 1 to 5 in
 * declaration order; CREATOR comes from ParcelCreator(12).
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class SettingsData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);

    public final String id;
    public final String second;
    public final String third;
    public final String fourth;
    public final boolean option;

    public SettingsData(String id, String second, String third, String fourth, boolean option) {
        this.id = id;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.option = option;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
        writeString(parcel, 2, second);
        writeString(parcel, 3, third);
        writeString(parcel, 4, fourth);
        // The flag comes last, under id 5, after the four strings under 1 to 4.
        writeBoolean(parcel, 5, option);
    }
}
