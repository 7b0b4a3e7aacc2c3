/*
 * Carries an authorization result (code, tokens, granted scopes, account, pending intent, extras)
 * across a Parcel; writeFields writes the seven values as fields 1 to 7 in constructor order,
 * using the ParcelWriter helper that fits each type.
 */
package signin;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

import java.util.ArrayList;

public final class AuthorizationOutcome extends ParcelWriter {
    /**
     * Android rebuilds the object from a parcel through this static CREATOR, here a
     * DispatchingCreator given 15.
     */
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(15);

    public final String authCode;
    public final String accessToken;
    public final String idToken;
    public final ArrayList<String> grantedScopes;
    public final GoogleSignInAccount googleSignInAccount;
    public final PendingIntent pendingIntent;
    public final Bundle extras;

    public AuthorizationOutcome(String authCode, String accessToken, String idToken, ArrayList<String> grantedScopes, GoogleSignInAccount googleSignInAccount, PendingIntent pendingIntent, Bundle extras) {
        this.authCode = authCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.googleSignInAccount = googleSignInAccount;
        this.pendingIntent = pendingIntent;
        this.extras = extras;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, authCode);
        writeString(parcel, 2, accessToken);
        writeString(parcel, 3, idToken);
        writeStringList(parcel, 4, grantedScopes);
        // flags passes through to the nested Parcelables, the account and the pending intent; the
        // string, list and bundle writes don't take it.
        writeParcelable(parcel, 5, googleSignInAccount, flags);
        writeParcelable(parcel, 6, pendingIntent, flags);
        writeBundle(parcel, 7, extras);
    }
}
