// Stand-in for the identity-credentials library's credential request: its options, data, label and result receiver.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import app.auth.pigeon.ParcelWriter;
import app.parcelable.CredentialOptionData;
import app.parcelable.DispatchingCreator;

import java.util.ArrayList;

public final class GetCredentialRequest extends ParcelWriter {
    public static final Parcelable.Creator CREATOR = new DispatchingCreator(5);

    public final ArrayList<CredentialOptionData> options;
    public final Bundle bundle;
    public final String label;
    public final ResultReceiver resultReceiver;

    public GetCredentialRequest(ArrayList<CredentialOptionData> options, Bundle bundle, String label, ResultReceiver resultReceiver) {
        this.options = options;
        this.bundle = bundle;
        this.label = label;
        this.resultReceiver = resultReceiver;
    }

    @Override
    protected void writeFields(Parcel parcel, int flags) {
        writeTypedList(parcel, 1, options, flags);
        writeBundle(parcel, 2, bundle);
        writeString(parcel, 3, label);
        writeParcelable(parcel, 4, resultReceiver, flags);
    }
}
