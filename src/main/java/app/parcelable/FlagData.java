/*
 * A parcelable of one flag, written as field 1, with a ParcelCreator of kind 25 as its creator.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class FlagData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);

    public final boolean flag;

    public FlagData(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // The flag goes out as a fixed 4-byte int field holding 1 or 0.
        writeBoolean(parcel, 1, flag);
    }
}
