package authmessages;

/** Which app's auth instance a call uses, with its optional access group and auth domain. */
public class AuthArgs {
    public final String appName;
    public final String userAccessGroup;
    public final String customAuthDomain;

    public AuthArgs(String appName, String userAccessGroup, String customAuthDomain) {
        this.appName = appName;
        this.userAccessGroup = userAccessGroup;
        this.customAuthDomain = customAuthDomain;
    }
}
