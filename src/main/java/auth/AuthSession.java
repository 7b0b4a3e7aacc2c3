package auth;

/** The app whose auth instance a sign-in step uses. */
public class AuthSession {
    public final String appName;

    public AuthSession(String appName) {
        this.appName = appName;
    }
}
