/*
 * Carries a credential's id, names, picture Uri, password, token, phone number and a ResultData,
 * written to a Parcel as fields 1 to 9 in constructor order.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.data.ResultData;
import app.parcelable.DispatchingCreator;

public final class ProfileCredential extends ParcelWriter {
    /**
     * Android rebuilds it from a parcel through this static CREATOR, a DispatchingCreator given
     * 26.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(26);

    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri pictureUri;
    public final String password;
    public final String token;
    public final String phoneNumber;
    public final ResultData resultData;

    public ProfileCredential(String id, String displayName, String givenName, String familyName, Uri pictureUri, String password, String token, String phoneNumber, ResultData resultData) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.pictureUri = pictureUri;
        this.password = password;
        this.token = token;
        this.phoneNumber = phoneNumber;
        this.resultData = resultData;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, id);
        writeString(parcel, 2, displayName);
        writeString(parcel, 3, givenName);
        writeString(parcel, 4, familyName);
        // The Uri here and the ResultData at field 9 go in as nested Parcelables with the caller's
        // flags; every other field is a string.
        writeParcelable(parcel, 5, pictureUri, flags);
        writeString(parcel, 6, password);
        writeString(parcel, 7, token);
        writeString(parcel, 8, phoneNumber);
        writeParcelable(parcel, 9, resultData, flags);
    }
}
