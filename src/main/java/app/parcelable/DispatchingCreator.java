/*
 * Rebuilds many different Parcelable value types from a Parcel, picking which type to build by the
 * integer fixed when the creator is made. Both methods switch on that same integer, and each value
 * of it maps to the same type in both, so newArray and createFromParcel must be edited together.
 * Every read follows one pattern: ParcelHelper.readHeader gives an end position, a loop reads an
 * int header per field and dispatches on its low 16 bits, and fields the branch does not know go
 * to ParcelHelper.skipUnknownField. After the loop, ParcelHelper.enforceFullyRead gets the same
 * end, and the collected values are passed to the target type's constructor.
 */
package app.parcelable;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import app.auth.pigeon.ParcelHelper;
import app.data.ResultData;

import java.util.ArrayList;

/**
 * Uses the raw Parcelable.Creator interface, so both methods return Object and Object[] and
 * callers cast to the type they expect. Because the one class serves about thirty types, the kind
 * passed to the constructor is what tells two instances apart.
 */
public final class DispatchingCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int kind;

    /**
     * The kind is stored and never checked. Values 0 to 27 select a named type, and any other
     * value, negative ones included, falls to the default branch of both switches and yields a
     * remote.BinderPairParcel.
     */
    public DispatchingCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Allocates a typed array of the requested size for the kind chosen at construction, so Parcel
     * code that reads typed arrays or lists gets an array of the right element type rather than a
     * plain Object[].
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case here must name the same type as the matching case in createFromParcel. If the
        // two switches fell out of step, an element built by one kind could be stored into an
        // array of another type and raise an ArrayStoreException.
        switch (this.kind) {
            case 0:
                return new PendingDataResult[size];
            case 1:
                return new TypedData[size];
            case 2:
                return new CredentialOptionData[size];
            case 3:
                return new BundleRequest[size];
            case 4:
                return new BundleResponse[size];
            case 5:
                return new GetCredentialRequest[size];
            case 6:
                return new BundleResult[size];
            case 7:
                return new PendingIntentRequest[size];
            case 8:
                return new PendingIntentResponse[size];
            case 9:
                return new EmptyRequest[size];
            case 10:
                return new EmptyResponse[size];
            case 11:
                return new EmptyResult[size];
            case 12:
                return new EmptyMessage[size];
            case 13:
                return new common.NamedCode[size];
            case 14:
                return new AuthorizationRequest[size];
            case 15:
                return new signin.AuthorizationOutcome[size];
            case 16:
                return new signin.CombinedOptionsRequest[size];
            case 17:
                return new signin.IntentResult[size];
            case 18:
                return new signin.FlaggedValue[size];
            case 19:
                return new ClearTokenRequest[size];
            case 20:
                return new signin.IntentRequestData[size];
            case 21:
                return new signin.TokenOptions[size];
            case 22:
                return new signin.TextOptions[size];
            case 23:
                return new signin.BinaryOptions[size];
            case 24:
                return new signin.ToggleOptions[size];
            case 25:
                return new RevokeAccessRequest[size];
            case 26:
                return new signin.ProfileCredential[size];
            case 27:
                return new remote.FlagParcel[size];
            // Covers kind 28 and every other value outside 0 to 27, matching the default branch of
            // createFromParcel.
            default:
                return new remote.BinderPairParcel[size];
        }
    }

    /**
     * Reads one object of the configured kind, starting from the parcel's current position. No
     * branch reads past the end position returned by readHeader, so several objects can be read
     * one after another from the same parcel. A field that never appears keeps its initial value,
     * and a field id that appears twice keeps the last value read, because each read simply
     * overwrites the local variable.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The dispatch on kind is repeated on every call. The cases share no state, so each branch
        // declares its own locals inside its braces.
        switch (this.kind) {
            case 0: {
                // Everything up to this end position belongs to the object being read. Each loop
                // below stops as soon as the parcel position reaches it.
                int end = ParcelHelper.readHeader(parcel);
                TypedData typedData = null;
                PendingIntent pendingIntent = null;
                // This loop ends only if each helper call moves the position forward past the
                // field it handled. A helper that consumed nothing would make the same header be
                // read forever.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header, which serve as
                    // the field id. For example, header 0x00040002 gives (char) 2, so it is read
                    // as field 2. The whole int is still passed to the helpers, which get any
                    // other bits they need from it.
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is read as a PendingIntent through the platform's
                        // PendingIntent.CREATOR.
                        pendingIntent = ParcelHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 2) {
                        // Any id other than 1 or 2, such as 0 or 3, is handed to skipUnknownField
                        // with its full header. This lets data written with extra fields still be
                        // read by this branch.
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        typedData = (TypedData) ParcelHelper.readParcelable(parcel, header, TypedData.CREATOR);
                    }
                }
                // Runs only after the loop has stopped, with the same end the header supplied.
                // Every branch calls it before building its result.
                ParcelHelper.enforceFullyRead(parcel, end);
                // The constructor takes the PendingIntent (field 1) first and the TypedData (field
                // 2) second. Either one is null when its field was not present.
                return new PendingDataResult(pendingIntent, typedData);
            }
            case 1: {
                // Reads a TypedData made of a string (field 1) and a Bundle (field 2). Both stay
                // null when their fields are absent.
                int end = ParcelHelper.readHeader(parcel);
                String type = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        type = ParcelHelper.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelHelper.readBundle(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // Arguments follow field order: field 1 supplies the type string and field 2
                // supplies the bundle.
                return new TypedData(type, bundle);
            }
            case 2: {
                // Six fields are read, two of them Bundles. The constructor receives them in id
                // order from 1 to 6.
                int end = ParcelHelper.readHeader(parcel);
                // This is the only branch whose strings default to "" instead of null. type,
                // subtype and protocol start empty when their fields are absent, while filter
                // stays null.
                String type = "";
                String subtype = "";
                String protocol = "";
                Bundle data = null;
                Bundle extraData = null;
                String filter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char again selects the field id from the low 16 bits. Ids 5 and 6
                    // fill subtype and protocol, which are passed last to the constructor even
                    // though they are declared early.
                    switch ((char) header) {
                        case 1:
                            type = ParcelHelper.readString(parcel, header);
                            break;
                        case 2:
                            data = ParcelHelper.readBundle(parcel, header);
                            break;
                        case 3:
                            extraData = ParcelHelper.readBundle(parcel, header);
                            break;
                        case 4:
                            filter = ParcelHelper.readString(parcel, header);
                            break;
                        case 5:
                            subtype = ParcelHelper.readString(parcel, header);
                            break;
                        case 6:
                            protocol = ParcelHelper.readString(parcel, header);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new CredentialOptionData(type, data, extraData, filter, subtype, protocol);
            }
            case 3: {
                // Reads a request that holds only a Bundle in field 1. Cases 4 and 6 have the same
                // shape and differ only in the class they construct.
                int end = ParcelHelper.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Any header whose id is not 1 is skipped, so a parcel that carries only other
                    // ids produces a BundleRequest with a null bundle.
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelHelper.readBundle(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // Mirrors cases 4 and 6. A change to how this bundle is read probably needs the
                // same change in both of those branches.
                return new BundleRequest(bundle);
            }
            case 4: {
                // Reads exactly like case 3, but builds a BundleResponse instead.
                int end = ParcelHelper.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelHelper.readBundle(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new BundleResponse(bundle);
            }
            case 5: {
                // Reads a GetCredentialRequest. Field 1 is a list whose elements are built by
                // CredentialOptionData.CREATOR, the type that case 2 produces.
                int end = ParcelHelper.readHeader(parcel);
                ArrayList options = null;
                Bundle bundle = null;
                String label = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The nested tests send id 1 to the options list, 2 to the bundle, 3 to the
                    // label string and 4 to a ResultReceiver. Any other id is skipped.
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelHelper.skipUnknownField(parcel, header);
                                } else {
                                    resultReceiver = ParcelHelper.readParcelable(parcel, header, ResultReceiver.CREATOR);
                                }
                            } else {
                                label = ParcelHelper.readString(parcel, header);
                            }
                        } else {
                            bundle = ParcelHelper.readBundle(parcel, header);
                        }
                    } else {
                        // Each element of this list is read through CredentialOptionData.CREATOR.
                        // A missing field 1 leaves options null, not an empty list.
                        options = ParcelHelper.readTypedArrayList(parcel, header, CredentialOptionData.CREATOR);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // Arguments follow field ids 1 to 4 in order.
                return new GetCredentialRequest(options, bundle, label, resultReceiver);
            }
            case 6: {
                // Reads exactly like case 3, but builds a BundleResult instead.
                int end = ParcelHelper.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelHelper.readBundle(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new BundleResult(bundle);
            }
            case 7: {
                // Reads a wrapper that holds a single PendingIntent in field 1. Cases 8 and 17
                // read the same shape into other classes.
                int end = ParcelHelper.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = ParcelHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new PendingIntentRequest(pendingIntent);
            }
            case 8: {
                // Identical to case 7 apart from the class it constructs.
                int end = ParcelHelper.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = ParcelHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new PendingIntentResponse(pendingIntent);
            }
            case 9: {
                // These types have no fields, so every header in the range is skipped. An
                // EmptyRequest is returned whatever the parcel held before end, and cases 10 to 12
                // behave the same way.
                int end = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    // The header is read and passed straight to skipUnknownField, so this loop
                    // also relies on skipping to move the position forward.
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new EmptyRequest();
            }
            case 10: {
                // Same field-free read as case 9.
                int end = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new EmptyResponse();
            }
            case 11: {
                // Same field-free read as case 9.
                int end = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new EmptyResult();
            }
            case 12: {
                // Same field-free read as case 9.
                int end = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new EmptyMessage();
            }
            case 13: {
                // Reads a string name (field 1) and an int code (field 2). Code defaults to 0 when
                // absent, so an absent code and an explicit 0 cannot be told apart here.
                int end = ParcelHelper.readHeader(parcel);
                String name = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = ParcelHelper.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        code = ParcelHelper.readInt(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new common.NamedCode(name, code);
            }
            case 14: {
                // Reads the platform AuthorizationRequest from eleven fields. The four booleans
                // default to false, mode defaults to 0, and the references default to null.
                int end = ParcelHelper.readHeader(parcel);
                ArrayList scopes = null;
                String clientId = null;
                Account account = null;
                String domain = null;
                String sessionId = null;
                Bundle extras = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                int mode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is a list of Scope objects, each built by Scope.CREATOR.
                            scopes = ParcelHelper.readTypedArrayList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            clientId = ParcelHelper.readString(parcel, header);
                            break;
                        case 3:
                            firstFlag = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 4:
                            secondFlag = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 5:
                            account = ParcelHelper.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            domain = ParcelHelper.readString(parcel, header);
                            break;
                        case 7:
                            sessionId = ParcelHelper.readString(parcel, header);
                            break;
                        case 8:
                            thirdFlag = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 9:
                            extras = ParcelHelper.readBundle(parcel, header);
                            break;
                        case 10:
                            fourthFlag = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 11:
                            mode = ParcelHelper.readInt(parcel, header);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // The constructor arguments are in field id order 1 to 11. The names firstFlag to
                // fourthFlag are numbered by their position in the call, so they come from ids 3,
                // 4, 8 and 10.
                return new AuthorizationRequest(scopes, clientId, firstFlag, secondFlag, account, domain, sessionId, thirdFlag, extras, fourthFlag, mode);
            }
            case 15: {
                // Reads seven fields into signin.AuthorizationOutcome, and passes them to its
                // constructor in id order 1 to 7.
                int end = ParcelHelper.readHeader(parcel);
                String authCode = null;
                String accessToken = null;
                String idToken = null;
                ArrayList grantedScopes = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            authCode = ParcelHelper.readString(parcel, header);
                            break;
                        case 2:
                            accessToken = ParcelHelper.readString(parcel, header);
                            break;
                        case 3:
                            idToken = ParcelHelper.readString(parcel, header);
                            break;
                        case 4:
                            // Field 4 is a list of plain strings, not of Scope objects, unlike the
                            // scope lists in cases 14 and 25.
                            grantedScopes = ParcelHelper.readStringArrayList(parcel, header);
                            break;
                        case 5:
                            // Field 5 is built through GoogleSignInAccount.CREATOR from the
                            // library the imports name.
                            googleSignInAccount = ParcelHelper.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = ParcelHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 7:
                            extras = ParcelHelper.readBundle(parcel, header);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new signin.AuthorizationOutcome(authCode, accessToken, idToken, grantedScopes, googleSignInAccount, pendingIntent, extras);
            }
            case 16: {
                // Builds a request out of four nested option parcels, each read through the
                // CREATOR of its own class (ToggleOptions, TokenOptions, BinaryOptions and
                // TextOptions), along with a string, an int and two booleans.
                int end = ParcelHelper.readHeader(parcel);
                signin.ToggleOptions toggleOptions = null;
                signin.TokenOptions tokenOptions = null;
                String sessionId = null;
                boolean enabled = false;
                int mode = 0;
                signin.BinaryOptions binaryOptions = null;
                signin.TextOptions textOptions = null;
                boolean preferred = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The nested object's bytes lie inside this field, so its own fields
                            // are read before the outer loop continues with the next header.
                            toggleOptions = (signin.ToggleOptions) ParcelHelper.readParcelable(parcel, header, signin.ToggleOptions.CREATOR);
                            break;
                        case 2:
                            tokenOptions = (signin.TokenOptions) ParcelHelper.readParcelable(parcel, header, signin.TokenOptions.CREATOR);
                            break;
                        case 3:
                            sessionId = ParcelHelper.readString(parcel, header);
                            break;
                        case 4:
                            enabled = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 5:
                            mode = ParcelHelper.readInt(parcel, header);
                            break;
                        case 6:
                            binaryOptions = (signin.BinaryOptions) ParcelHelper.readParcelable(parcel, header, signin.BinaryOptions.CREATOR);
                            break;
                        case 7:
                            textOptions = (signin.TextOptions) ParcelHelper.readParcelable(parcel, header, signin.TextOptions.CREATOR);
                            break;
                        case 8:
                            preferred = ParcelHelper.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // Arguments follow field ids 1 to 8. The boolean preferred comes last because it
                // is field 8.
                return new signin.CombinedOptionsRequest(toggleOptions, tokenOptions, sessionId, enabled, mode, binaryOptions, textOptions, preferred);
            }
            case 17: {
                // Same single-PendingIntent shape as cases 7 and 8.
                int end = ParcelHelper.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = ParcelHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new signin.IntentResult(pendingIntent);
            }
            case 18: {
                // Reads a string in field 1 and a boolean in field 2. Cases 20 and 21 read lists
                // of this type.
                int end = ParcelHelper.readHeader(parcel);
                boolean flag = false;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = ParcelHelper.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        flag = ParcelHelper.readBoolean(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // The value argument (field 1) comes before the flag (field 2), which is the
                // reverse of the order the locals are declared in.
                return new signin.FlaggedValue(value, flag);
            }
            case 19: {
                // Reads two strings: a token in field 1 and a session id in field 2.
                int end = ParcelHelper.readHeader(parcel);
                String token = null;
                String sessionId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        token = ParcelHelper.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        sessionId = ParcelHelper.readString(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new ClearTokenRequest(token, sessionId);
            }
            case 20: {
                // Reads seven fields. Field 7 is a list of signin.FlaggedValue, the type built by
                // case 18.
                int end = ParcelHelper.readHeader(parcel);
                String clientId = null;
                String hint = null;
                String nonce = null;
                String sessionId = null;
                ArrayList values = null;
                boolean flag = false;
                int mode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            clientId = ParcelHelper.readString(parcel, header);
                            break;
                        case 2:
                            hint = ParcelHelper.readString(parcel, header);
                            break;
                        case 3:
                            nonce = ParcelHelper.readString(parcel, header);
                            break;
                        case 4:
                            sessionId = ParcelHelper.readString(parcel, header);
                            break;
                        case 5:
                            flag = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 6:
                            mode = ParcelHelper.readInt(parcel, header);
                            break;
                        case 7:
                            values = ParcelHelper.readTypedArrayList(parcel, header, signin.FlaggedValue.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // Arguments follow field ids 1 to 7, so the list from field 7 is passed last.
                return new signin.IntentRequestData(clientId, hint, nonce, sessionId, flag, mode, values);
            }
            case 21: {
                // Reads nine fields, with three booleans at ids 1, 4 and 7. The locals are
                // declared in a different order from the field ids, so the switch below, not the
                // declarations, shows which id fills which variable.
                int end = ParcelHelper.readHeader(parcel);
                String clientId = null;
                String nonce = null;
                ArrayList ids = null;
                String linkedId = null;
                ArrayList values = null;
                String hint = null;
                boolean enabled = false;
                boolean filtered = false;
                boolean verified = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            enabled = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 2:
                            clientId = ParcelHelper.readString(parcel, header);
                            break;
                        case 3:
                            nonce = ParcelHelper.readString(parcel, header);
                            break;
                        case 4:
                            filtered = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 5:
                            linkedId = ParcelHelper.readString(parcel, header);
                            break;
                        case 6:
                            // Field 6 is a list of plain strings, while field 8 is a list of
                            // FlaggedValue objects.
                            ids = ParcelHelper.readStringArrayList(parcel, header);
                            break;
                        case 7:
                            verified = ParcelHelper.readBoolean(parcel, header);
                            break;
                        case 8:
                            values = ParcelHelper.readTypedArrayList(parcel, header, signin.FlaggedValue.CREATOR);
                            break;
                        case 9:
                            hint = ParcelHelper.readString(parcel, header);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // Arguments run in field id order 1 to 9, starting with the boolean from field 1.
                return new signin.TokenOptions(enabled, clientId, nonce, filtered, linkedId, ids, verified, values, hint);
            }
            case 22: {
                // Reads a boolean in field 1 and a string in field 2.
                int end = ParcelHelper.readHeader(parcel);
                String text = null;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        enabled = ParcelHelper.readBoolean(parcel, header);
                    } else if (field != 2) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        text = ParcelHelper.readString(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // The constructor takes the string (field 2) before the boolean (field 1), so the
                // argument order does not follow the field ids.
                return new signin.TextOptions(text, enabled);
            }
            case 23: {
                // Reads a boolean (field 1), a byte array (field 2) and a string (field 3).
                int end = ParcelHelper.readHeader(parcel);
                String text = null;
                boolean enabled = false;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        enabled = ParcelHelper.readBoolean(parcel, header);
                    } else if (field == 2) {
                        data = ParcelHelper.readByteArray(parcel, header);
                    } else if (field != 3) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        text = ParcelHelper.readString(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // The constructor takes text (field 3), then enabled (field 1), then data (field
                // 2), so the argument order does not follow the field ids.
                return new signin.BinaryOptions(text, enabled, data);
            }
            case 24: {
                // Reads a single boolean from field 1, which defaults to false. Case 27 reads the
                // same shape into remote.FlagParcel.
                int end = ParcelHelper.readHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        enabled = ParcelHelper.readBoolean(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new signin.ToggleOptions(enabled);
            }
            case 25: {
                // Reads a Scope list (field 1), an Account (field 2) and a session id string
                // (field 3), and passes them to RevokeAccessRequest in that order.
                int end = ParcelHelper.readHeader(parcel);
                ArrayList scopes = null;
                Account account = null;
                String sessionId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        scopes = ParcelHelper.readTypedArrayList(parcel, header, Scope.CREATOR);
                    } else if (field == 2) {
                        account = ParcelHelper.readParcelable(parcel, header, Account.CREATOR);
                    } else if (field != 3) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        sessionId = ParcelHelper.readString(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new RevokeAccessRequest(scopes, account, sessionId);
            }
            case 26: {
                // Reads nine profile fields. Most are strings, field 5 is a Uri and field 9 is a
                // ResultData, each read through its class's CREATOR.
                int end = ParcelHelper.readHeader(parcel);
                String id = null;
                String displayName = null;
                String givenName = null;
                String familyName = null;
                Uri pictureUri = null;
                String password = null;
                String token = null;
                String phoneNumber = null;
                ResultData resultData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = ParcelHelper.readString(parcel, header);
                            break;
                        case 2:
                            displayName = ParcelHelper.readString(parcel, header);
                            break;
                        case 3:
                            givenName = ParcelHelper.readString(parcel, header);
                            break;
                        case 4:
                            familyName = ParcelHelper.readString(parcel, header);
                            break;
                        case 5:
                            pictureUri = ParcelHelper.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            password = ParcelHelper.readString(parcel, header);
                            break;
                        case 7:
                            token = ParcelHelper.readString(parcel, header);
                            break;
                        case 8:
                            phoneNumber = ParcelHelper.readString(parcel, header);
                            break;
                        case 9:
                            resultData = (ResultData) ParcelHelper.readParcelable(parcel, header, ResultData.CREATOR);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // Arguments follow field ids 1 to 9, so resultData is passed last.
                return new signin.ProfileCredential(id, displayName, givenName, familyName, pictureUri, password, token, phoneNumber, resultData);
            }
            case 27: {
                // Same single-boolean shape as case 24.
                int end = ParcelHelper.readHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        enabled = ParcelHelper.readBoolean(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                return new remote.FlagParcel(enabled);
            }
            default: {
                // Used for kind 27's neighbour 28 and for every other kind not listed. It reads a
                // boolean (field 1) and two IBinder fields (ids 2 and 3), and either binder stays
                // null when its field is absent.
                int end = ParcelHelper.readHeader(parcel);
                boolean enabled = false;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        enabled = ParcelHelper.readBoolean(parcel, header);
                    } else if (field == 2) {
                        binder = ParcelHelper.readIBinder(parcel, header);
                    } else if (field != 3) {
                        ParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = ParcelHelper.readIBinder(parcel, header);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, end);
                // The argument order matches field ids 1, 2 and 3.
                return new remote.BinderPairParcel(enabled, binder, secondBinder);
            }
        }
    }
}
