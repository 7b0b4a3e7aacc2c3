/*
 * Wraps a Bundle of extras as a Parcelable; writeToParcel writes only that Bundle.
 */
package common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The request a one-way service call carries. */
public class RequestData implements Parcelable {
    public final Bundle extras;

    public RequestData(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        // 0 flags no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }
}
