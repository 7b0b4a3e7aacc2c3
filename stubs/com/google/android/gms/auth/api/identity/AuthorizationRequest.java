// Stand-in for the sign-in library's authorization request: the values DispatchingCreator kind 14 reads.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

import java.util.ArrayList;

public final class AuthorizationRequest extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(14);

    public final ArrayList<Scope> scopes;
    public final String clientId;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Account account;
    public final String domain;
    public final String sessionId;
    public final boolean thirdFlag;
    public final Bundle extras;
    public final boolean fourthFlag;
    public final int mode;

    public AuthorizationRequest(ArrayList<Scope> scopes, String clientId, boolean firstFlag, boolean secondFlag, Account account, String domain, String sessionId, boolean thirdFlag, Bundle extras, boolean fourthFlag, int mode) {
        this.scopes = scopes;
        this.clientId = clientId;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.account = account;
        this.domain = domain;
        this.sessionId = sessionId;
        this.thirdFlag = thirdFlag;
        this.extras = extras;
        this.fourthFlag = fourthFlag;
        this.mode = mode;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeTypedList(parcel, 1, scopes, flags);
        writeString(parcel, 2, clientId);
        writeBoolean(parcel, 3, firstFlag);
        writeBoolean(parcel, 4, secondFlag);
        writeParcelable(parcel, 5, account, flags);
        writeString(parcel, 6, domain);
        writeString(parcel, 7, sessionId);
        writeBoolean(parcel, 8, thirdFlag);
        writeBundle(parcel, 9, extras);
        writeBoolean(parcel, 10, fourthFlag);
        writeInt(parcel, 11, mode);
    }
}
