// Stand-in for the sign-in library's revoke-access request: scopes, account and session id.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

import java.util.ArrayList;

public final class RevokeAccessRequest extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(25);

    public final ArrayList<Scope> scopes;
    public final Account account;
    public final String sessionId;

    public RevokeAccessRequest(ArrayList<Scope> scopes, Account account, String sessionId) {
        this.scopes = scopes;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeTypedList(parcel, 1, scopes, flags);
        writeParcelable(parcel, 2, account, flags);
        writeString(parcel, 3, sessionId);
    }
}
