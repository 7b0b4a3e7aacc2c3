// Stand-in for the auth library's token value nested in ParcelCreator kind 6: one string, written and read as a plain string.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class h2_2 implements Parcelable {
    public static final Parcelable.Creator<h2_2> CREATOR = new Parcelable.Creator<h2_2>() {
        @Override
        public h2_2 createFromParcel(Parcel parcel) {
            return new h2_2(parcel.readString());
        }

        @Override
        public h2_2[] newArray(int size) {
            return new h2_2[size];
        }
    };

    public final String value;

    public h2_2(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
