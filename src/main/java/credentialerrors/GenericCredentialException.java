package credentialerrors;

/** A failure whose type string is none of the known ones; it keeps the string as given. */
public class GenericCredentialException extends CredentialException {
    public GenericCredentialException(String type, String message) {
        super(type, message);
    }
}
