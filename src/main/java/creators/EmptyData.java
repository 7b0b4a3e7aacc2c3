/*
 * Declares no fields and no writeFields; it only supplies a CREATOR from ParcelCreator(10).
 */
package creators;

import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class EmptyData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);
}
