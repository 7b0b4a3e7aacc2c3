package app.auth.pigeon;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Base of the Parcelables that DispatchingCreator and ParcelCreator build, writing them in the
 * layout ParcelHelper's readers take: an object header (0x4F45 in the low 16 bits) with the size
 * of the body, then each field as a header (its number in the low 16 bits) with the size of its
 * value, then the value. A null value is left out, since a missing field reads as null.
 */
public abstract class ParcelWriter implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = begin(parcel, 0x4F45);
        writeFields(parcel, flags);
        end(parcel, start);
    }

    /** Writes each field under the number its creator reads it from; none by default. */
    protected void writeFields(Parcel parcel, int flags) {
    }

    /**
     * Writes a header in the long form (0xFFFF in the upper 16 bits, the size in the next int) and
     * returns where the value starts. end fills in the size once the value is written.
     */
    protected static int begin(Parcel parcel, int number) {
        parcel.writeInt(0xFFFF0000 | number);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    protected static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Fixed-size values carry their size in the upper 16 bits of the header.
    protected static void writeInt(Parcel parcel, int field, int value) {
        parcel.writeInt(4 << 16 | field);
        parcel.writeInt(value);
    }

    protected static void writeBoolean(Parcel parcel, int field, boolean value) {
        writeInt(parcel, field, value ? 1 : 0);
    }

    protected static void writeLong(Parcel parcel, int field, long value) {
        parcel.writeInt(8 << 16 | field);
        parcel.writeLong(value);
    }

    protected static void writeString(Parcel parcel, int field, String value) {
        if (value == null) return;
        int start = begin(parcel, field);
        parcel.writeString(value);
        end(parcel, start);
    }

    protected static void writeBundle(Parcel parcel, int field, Bundle value) {
        if (value == null) return;
        int start = begin(parcel, field);
        parcel.writeBundle(value);
        end(parcel, start);
    }

    protected static void writeByteArray(Parcel parcel, int field, byte[] value) {
        if (value == null) return;
        int start = begin(parcel, field);
        parcel.writeByteArray(value);
        end(parcel, start);
    }

    protected static void writeStringArray(Parcel parcel, int field, String[] value) {
        if (value == null) return;
        int start = begin(parcel, field);
        parcel.writeStringArray(value);
        end(parcel, start);
    }

    protected static void writeStringList(Parcel parcel, int field, List<String> value) {
        if (value == null) return;
        int start = begin(parcel, field);
        parcel.writeStringList(value);
        end(parcel, start);
    }

    protected static void writeIBinder(Parcel parcel, int field, IBinder value) {
        if (value == null) return;
        int start = begin(parcel, field);
        parcel.writeStrongBinder(value);
        end(parcel, start);
    }

    protected static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags) {
        if (value == null) return;
        int start = begin(parcel, field);
        value.writeToParcel(parcel, flags);
        end(parcel, start);
    }

    protected static <T extends Parcelable> void writeTypedList(Parcel parcel, int field, List<T> value, int flags) {
        if (value == null) return;
        int start = begin(parcel, field);
        parcel.writeTypedList(value, flags);
        end(parcel, start);
    }
}
