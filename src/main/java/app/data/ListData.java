/*
 * A parcelable of one VersionData list, written as field 1, with a ParcelCreator of kind 15 as its
 * creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import creators.ParcelCreator;

import java.util.ArrayList;

public final class ListData extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);

    public final ArrayList<VersionData> versions;

    public ListData(ArrayList<VersionData> versions) {
        this.versions = versions;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        // writeTypedList puts the list's length and each item inside one long-form header; a null
        // list writes nothing.
        writeTypedList(parcel, 1, versions, flags);
    }
}
