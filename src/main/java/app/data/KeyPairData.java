/*
 * A parcelable of two byte arrays, written as fields 1 and 2, with a ParcelCreator of kind 19 as
 * its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class KeyPairData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);

    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public KeyPairData(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // The first array's header is 0xFFFF0001 (long form, field 1), followed by a size int that
        // end fills in after the array.
        writeByteArray(parcel, 1, firstBytes);
        writeByteArray(parcel, 2, secondBytes);
    }
}
