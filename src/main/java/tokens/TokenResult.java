package tokens;

/** A task's result that carries a token to sign in with. */
public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
