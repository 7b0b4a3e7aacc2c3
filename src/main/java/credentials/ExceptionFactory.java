package credentials;

import credentialerrors.CredentialException;
import domerrors.DomExceptionType;
import parsing.UnknownTypeException;
import publickeyerrors.CredentialMapper;

public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    /** Makes an exception of prototype's kind with the given DOM exception kind and message. */
    public static CredentialException create(DomExceptionType type, String message, CredentialException prototype)
            throws UnknownTypeException {
        if (prototype instanceof CredentialMapper) {
            return new CredentialMapper(type, message);
        }
        throw new UnknownTypeException();
    }
}
