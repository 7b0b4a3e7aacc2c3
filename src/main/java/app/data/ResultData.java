/*
 * A parcelable of an id, a uri, raw bytes, four nested parcelables and a trailing string, written
 * as fields 1 to 8, with a ParcelCreator of kind 14 as its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class ResultData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);

    public final String id;
    public final String uri;
    public final byte[] rawBytes;
    public final ByteListData byteList;
    public final ByteArrayData byteArrays;
    public final RangeData range;
    public final CompositeData composite;
    public final String last;

    /**
     * All references, arrays included, are stored as given and not copied.
     */
    public ResultData(String id, String uri, byte[] rawBytes, ByteListData byteList, ByteArrayData byteArrays, RangeData range, CompositeData composite, String last) {
        this.id = id;
        this.uri = uri;
        this.rawBytes = rawBytes;
        this.byteList = byteList;
        this.byteArrays = byteArrays;
        this.range = range;
        this.composite = composite;
        this.last = last;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Fields are written in number order, and each null member is skipped; each nested object
        // carries its own object header inside its field, so writing this object writes the whole
        // tree below it.
        writeString(parcel, 1, id);
        writeString(parcel, 2, uri);
        writeByteArray(parcel, 3, rawBytes);
        writeParcelable(parcel, 4, byteList, flags);
        writeParcelable(parcel, 5, byteArrays, flags);
        writeParcelable(parcel, 6, range, flags);
        writeParcelable(parcel, 7, composite, flags);
        writeString(parcel, 8, last);
    }
}
