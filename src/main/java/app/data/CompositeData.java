/*
 * A parcelable that nests a version list, a key pair, a boolean holder and a flagged key, then a
 * trailing string, as fields 1 to 5, with a ParcelCreator of kind 17 as its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class CompositeData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);

    public final ListData list;
    public final KeyPairData keyPair;
    public final BooleanData booleanData;
    public final KeyFlagData keyFlag;
    public final String last;

    public CompositeData(ListData list, KeyPairData keyPair, BooleanData booleanData, KeyFlagData keyFlag, String last) {
        this.list = list;
        this.keyPair = keyPair;
        this.booleanData = booleanData;
        this.keyFlag = keyFlag;
        this.last = last;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Each nested object writes itself whole inside its field's long-form header, so its own
        // 0x4F45 object header sits within the field; a null member writes nothing.
        writeParcelable(parcel, 1, list, flags);
        writeParcelable(parcel, 2, keyPair, flags);
        writeParcelable(parcel, 3, booleanData, flags);
        writeParcelable(parcel, 4, keyFlag, flags);
        writeString(parcel, 5, last);
    }
}
