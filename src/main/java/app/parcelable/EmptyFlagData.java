/*
 * A fieldless parcelable writing only an empty object header; ParcelCreator kind 26.
 */
package app.parcelable;

import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

public final class EmptyFlagData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(26);
}
