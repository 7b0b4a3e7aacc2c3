// Stand-in for the library's parcel-reading error: unchecked, with the reader's message and where the parcel stood.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class ed extends RuntimeException {

    public ed() {
    }

    public ed(String message, Parcel parcel) {
        super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
    }
}
