/*
 * Holds token options: three flags, client id, nonce, linked id, a list of ids, a FlaggedValue
 * list and a hint, written to a Parcel as fields 1 to 9 in constructor order.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

import java.util.ArrayList;

public final class TokenOptions extends ParcelWriter {
    /**
     * Android rebuilds it from a parcel through this static CREATOR, a DispatchingCreator given
     * 21.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(21);

    public final boolean enabled;
    public final String clientId;
    public final String nonce;
    public final boolean filtered;
    public final String linkedId;
    public final ArrayList<String> ids;
    public final boolean verified;
    public final ArrayList<FlaggedValue> values;
    public final String hint;

    public TokenOptions(boolean enabled, String clientId, String nonce, boolean filtered, String linkedId, ArrayList<String> ids, boolean verified, ArrayList<FlaggedValue> values, String hint) {
        this.enabled = enabled;
        this.clientId = clientId;
        this.nonce = nonce;
        this.filtered = filtered;
        this.linkedId = linkedId;
        this.ids = ids;
        this.verified = verified;
        this.values = values;
        this.hint = hint;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeBoolean(parcel, 1, enabled);
        writeString(parcel, 2, clientId);
        writeString(parcel, 3, nonce);
        writeBoolean(parcel, 4, filtered);
        writeString(parcel, 5, linkedId);
        // The id list is written as plain strings; the FlaggedValue list at field 8 goes in as a
        // typed list whose elements write their own fields with the caller's flags.
        writeStringList(parcel, 6, ids);
        writeBoolean(parcel, 7, verified);
        writeTypedList(parcel, 8, values, flags);
        writeString(parcel, 9, hint);
    }
}
