package emaillink;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Reads an auth action link: its apiKey, oobCode and mode (the operation). */
public class EmailLinkParser {
    /** Operation name (the link's mode) to its code; a sign-in link is 4. */
    public static final Map<String, Integer> OPERATIONS = new HashMap<>();

    static {
        OPERATIONS.put("resetPassword", 0);
        OPERATIONS.put("verifyEmail", 1);
        OPERATIONS.put("recoverEmail", 2);
        OPERATIONS.put("signIn", 4);
        OPERATIONS.put("verifyAndChangeEmail", 5);
        OPERATIONS.put("revertSecondFactorAddition", 6);
    }

    public final String operation;

    public EmailLinkParser(String link) {
        Uri uri = Uri.parse(link);
        if (!uri.isHierarchical()) {
            throw new IllegalArgumentException("Not an action link: " + link);
        }
        String apiKey = uri.getQueryParameter("apiKey");
        String code = uri.getQueryParameter("oobCode");
        String mode = uri.getQueryParameter("mode");
        if (apiKey == null || code == null || mode == null) {
            throw new IllegalArgumentException("Not an action link: " + link);
        }
        operation = mode;
    }
}
