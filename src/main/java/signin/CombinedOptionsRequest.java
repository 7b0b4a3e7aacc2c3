/*
 * Bundles four option objects with a session id, a mode and two flags for a Parcel; writeFields
 * writes all eight values as fields 1 to 8 in constructor order.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class CombinedOptionsRequest extends ParcelWriter {
    /**
     * Android rebuilds it from a parcel through this static CREATOR, a DispatchingCreator given
     * 16.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(16);

    public final ToggleOptions toggleOptions;
    public final TokenOptions tokenOptions;
    public final String sessionId;
    public final boolean enabled;
    public final int mode;
    public final BinaryOptions binaryOptions;
    public final TextOptions textOptions;
    public final boolean preferred;

    public CombinedOptionsRequest(ToggleOptions toggleOptions, TokenOptions tokenOptions, String sessionId, boolean enabled, int mode, BinaryOptions binaryOptions, TextOptions textOptions, boolean preferred) {
        this.toggleOptions = toggleOptions;
        this.tokenOptions = tokenOptions;
        this.sessionId = sessionId;
        this.enabled = enabled;
        this.mode = mode;
        this.binaryOptions = binaryOptions;
        this.textOptions = textOptions;
        this.preferred = preferred;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // The four option objects are written as nested Parcelables with the caller's flags;
        // ToggleOptions, TokenOptions, BinaryOptions and TextOptions each write their own fields.
        writeParcelable(parcel, 1, toggleOptions, flags);
        writeParcelable(parcel, 2, tokenOptions, flags);
        writeString(parcel, 3, sessionId);
        writeBoolean(parcel, 4, enabled);
        writeInt(parcel, 5, mode);
        writeParcelable(parcel, 6, binaryOptions, flags);
        writeParcelable(parcel, 7, textOptions, flags);
        writeBoolean(parcel, 8, preferred);
    }
}
