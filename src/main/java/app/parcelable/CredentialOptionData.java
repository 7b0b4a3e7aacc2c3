/*
 * A parcelable of a type, two Bundles and three more strings, written as fields 1 to 6, with a
 * DispatchingCreator of kind 2 as its creator.
 */
package app.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class CredentialOptionData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(2);

    public final String type;
    public final Bundle data;
    public final Bundle extraData;
    public final String filter;
    public final String subtype;
    public final String protocol;

    public CredentialOptionData(String type, Bundle data, Bundle extraData, String filter, String subtype, String protocol) {
        this.type = type;
        this.data = data;
        this.extraData = extraData;
        this.filter = filter;
        this.subtype = subtype;
        this.protocol = protocol;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // Strings and bundles all use long-form headers whose sizes are filled in afterwards; each
        // null one is left out, so an option with only a type writes just field 1.
        writeString(parcel, 1, type);
        writeBundle(parcel, 2, data);
        writeBundle(parcel, 3, extraData);
        writeString(parcel, 4, filter);
        writeString(parcel, 5, subtype);
        writeString(parcel, 6, protocol);
    }
}
