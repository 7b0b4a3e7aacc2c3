/*
 * A fieldless parcelable, only an empty object header; DispatchingCreator kind 12.
 */
package app.parcelable;

import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;

public final class EmptyMessage extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(12);
}
