package publickeyerrors;

import credentialerrors.CredentialException;
import domerrors.DomExceptionType;

/** A public-key credential request's DOM exception: its kind and message. */
public class CredentialMapper extends CredentialException {
    public static final String TYPE = "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION";

    public final DomExceptionType domType;

    public CredentialMapper(DomExceptionType domType, String message) {
        super(TYPE, message);
        this.domType = domType;
    }
}
