/*
 * Three coded values: forInt turns an int into one of them, and writeToParcel writes only the int
 * code, with no field or object header.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

/** A value from a fixed set, parcelled as its bare int code (ParcelCreator kind 24). */
public enum EnumData implements Parcelable {
    NONE(0),
    FIRST(1),
    SECOND(2);

    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);

    public final int code;

    EnumData(int code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first value whose code matches; any
     * other int, such as 3 or -1, throws ParseException.
     */
    public static EnumData forInt(int code) throws ParseException {
        for (EnumData value : values()) {
            if (value.code == code) return value;
        }
        throw new ParseException("Unknown code " + code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the code is written, so changing a code changes what is written for that value.
        parcel.writeInt(code);
    }
}
