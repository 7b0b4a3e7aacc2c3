// Stand-in for the auth library's account value nested in ParcelCreator kind 11: one string, written and read as a plain string.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class i2_2 implements Parcelable {
    public static final Parcelable.Creator<i2_2> CREATOR = new Parcelable.Creator<i2_2>() {
        @Override
        public i2_2 createFromParcel(Parcel parcel) {
            return new i2_2(parcel.readString());
        }

        @Override
        public i2_2[] newArray(int size) {
            return new i2_2[size];
        }
    };

    public final String value;

    public i2_2(String value) {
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
