// Stand-in for the sign-in library's clear-token request: a token and a session id.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.DispatchingCreator;

public final class ClearTokenRequest extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(19);

    public final String token;
    public final String sessionId;

    public ClearTokenRequest(String token, String sessionId) {
        this.token = token;
        this.sessionId = sessionId;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeString(parcel, 1, token);
        writeString(parcel, 2, sessionId);
    }
}
