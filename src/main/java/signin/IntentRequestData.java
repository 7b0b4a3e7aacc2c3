/*
 * Carries a client id, hint, nonce, session id, flag and mode, plus a list of FlaggedValue, to a
 * Parcel as fields 1 to 7 in constructor order.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

import java.util.ArrayList;

public final class IntentRequestData extends ParcelWriter {
    /**
     * Android rebuilds it through this static CREATOR, a DispatchingCreator given 20.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(20);

    public final String clientId;
    public final String hint;
    public final String nonce;
    public final String sessionId;
    public final boolean flag;
    public final int mode;
    public final ArrayList<FlaggedValue> values;

    public IntentRequestData(String clientId, String hint, String nonce, String sessionId, boolean flag, int mode, ArrayList<FlaggedValue> values) {
        this.clientId = clientId;
        this.hint = hint;
        this.nonce = nonce;
        this.sessionId = sessionId;
        this.flag = flag;
        this.mode = mode;
        this.values = values;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, clientId);
        writeString(parcel, 2, hint);
        writeString(parcel, 3, nonce);
        writeString(parcel, 4, sessionId);
        writeBoolean(parcel, 5, flag);
        writeInt(parcel, 6, mode);
        // The FlaggedValue list goes in as a typed list, each element writing its own two fields
        // with the caller's flags.
        writeTypedList(parcel, 7, values, flags);
    }
}
