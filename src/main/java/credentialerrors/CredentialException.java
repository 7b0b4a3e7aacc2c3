package credentialerrors;

/** A credential request's failure, named by its type string. */
public class CredentialException extends Exception {
    public final String type;

    public CredentialException(String type, String message) {
        super(message);
        this.type = type;
    }
}
