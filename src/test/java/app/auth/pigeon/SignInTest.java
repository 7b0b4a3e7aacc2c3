/*
 * Tests ParcelHelper's authentication helpers under Robolectric. It covers choosing and
 * configuring an auth instance per app, parsing email action links, adding a recaptcha token only
 * for enabled providers, and the custom-token step. It also covers mapping credential error types
 * to exceptions, the ID-token request bundle and the single link receiver. Several tests use their
 * own app name, so instances kept per app do not carry over between tests.
 */
package app.auth.pigeon;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import apps.AppLookup;
import auth.AuthSession;
import authmessages.AuthArgs;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import credentialerrors.CredentialException;
import credentialerrors.GenericCredentialException;
import creators.SettingsData;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import platform.bridge.PlatformChannelHandler;
import publickeyerrors.CredentialMapper;
import services.FirebaseUser;
import tokens.TokenResult;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * An action link with every parameter but an empty mode; the tests append the mode.
     */
    private static final String LINK = "https://a.example/__/auth/action?apiKey=k&oobCode=c&mode=";

    @Test
    public void authInstanceTakesAccessGroupThenDomains() {
        // Registers a domain for app j17 in the plugin's shared map, which is used when a call
        // brings no domain of its own.
        FlutterFirebasePlugin.customAuthDomain.put("j17", "registered.example");
        FirebaseAuth auth = ParcelHelper.getFirebaseAuth(new AuthArgs("j17", "group", "custom.example"));
        assertSame(FirebaseAuth.getInstance(AppLookup.forName("j17")), auth);
        // Another app name gives another instance, so instances are kept per app.
        assertNotSame(auth, ParcelHelper.getFirebaseAuth(new AuthArgs("j17b", null, null)));
        assertEquals("group", auth.userAccessGroup);
        assertEquals("custom.example", auth.customAuthDomain);
        // A call without group or domain returns the same instance. The group set earlier stays,
        // while the domain falls back to the registered one.
        assertSame(auth, ParcelHelper.getFirebaseAuth(new AuthArgs("j17", null, null)));
        assertEquals("group", auth.userAccessGroup);
        assertEquals("registered.example", auth.customAuthDomain);
    }

    @Test
    public void signInLinkGivesSettingsData() {
        SettingsData data = ParcelHelper.parseEmailLink("a@b.example", LINK + "signIn");
        assertEquals("a@b.example", data.id);
        // The whole link is kept as given, and the fields the link does not fill stay null or
        // false.
        assertEquals(LINK + "signIn", data.third);
        assertNull(data.second);
        assertNull(data.fourth);
        assertFalse(data.option);
    }

    @Test
    public void otherLinksAreLoggedAndGiveNull() {
        // Covers a null link, an empty one, one that is not an action link and one without apiKey
        // and oobCode, plus the verify-email and unknown modes; each must give null.
        for (String link : new String[] {null, "", "mailto:a@b.example", "https://a.example/x?mode=signIn", LINK + "verifyEmail", LINK + "other"}) {
            assertNull(link, ParcelHelper.parseEmailLink("a@b.example", link));
        }
        // The tag must hold six entries, as many as there are rejected links.
        assertEquals(6, ShadowLog.getLogsForTag("FirebaseAuth").size());
    }

    private static ParcelHelper guarded() {
        // Stubs out persistence and makes fetchToken answer at once with the token it was given,
        // so a task's result shows which token reached the call.
        return new ParcelHelper() {
            @Override public void setPersistent(boolean on) {}
            @Override public Task<?> fetchToken(String token) {
                TaskCompletionSource<String> source = new TaskCompletionSource<>();
                source.setResult("sent with " + token);
                return source.getTask();
            }
        };
    }

    @Test
    public void enabledProviderGuardsCallWithToken() {
        FirebaseAuth auth = FirebaseAuth.getInstance(AppLookup.forName("j19"));
        auth.recaptchaConfig = new FirebaseUser(Collections.singleton("EMAIL_PASSWORD_PROVIDER"));
        // With the email provider enabled, fetchToken must receive the action name and the email
        // joined by a colon.
        Task<?> task = guarded().getRecaptchaTaskForEmail(auth, "a@b.example", new RecaptchaAction("signUpPassword"));
        assertEquals("sent with signUpPassword:a@b.example", task.getResult());
    }

    @Test
    public void disabledProviderCallsWithoutToken() {
        FirebaseAuth auth = FirebaseAuth.getInstance(AppLookup.forName("j19b"));
        RecaptchaAction action = new RecaptchaAction("signUpPassword");
        assertEquals("sent with null", guarded().getRecaptchaTaskForEmail(auth, "a@b.example", action).getResult());
        auth.recaptchaConfig = new FirebaseUser(Collections.singleton("PHONE_PROVIDER"));
        // A config that enables only the phone provider still gives no token for email.
        assertEquals("sent with null", guarded().getRecaptchaTaskForEmail(auth, "a@b.example", action).getResult());
    }

    /**
     * Returns an already-completed task, so then can read its result without waiting.
     */
    private static Task<Object> done(TokenResult result) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    @Test
    public void customTokenSignsInSessionApp() throws Exception {
        PlatformChannelHandler step = new PlatformChannelHandler(new AuthSession("j20"), 0);
        // then receives a completed token task and returns a task whose result is the token text.
        assertEquals("tok", ((Task<?>) step.then(done(new TokenResult("tok")))).getResult());
        assertThrows(IllegalArgumentException.class, () -> step.then(done(new TokenResult(""))));
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception boom = new Exception("boom");
        failed.setException(boom);
        // A failed task is rethrown as a RuntimeException whose cause is the original exception.
        Exception e = assertThrows(RuntimeException.class, () -> step.then(failed.getTask()));
        assertSame(boom, e.getCause());
    }

    @Test
    public void credentialTypesMapToDomExceptionNumbers() {
        String[] names = {"ABORT", "CONSTRAINT", "DATA_CLONE", "DATA", "ENCODING", "HIERARCHY_REQUEST", "IN_USE_ATTRIBUTE",
            "INVALID_CHARACTER", "INVALID_MODIFICATION", "INVALID_NODE_TYPE", "INVALID_STATE", "NAMESPACE", "NETWORK",
            "NO_MODIFICATION_ALLOWED", "NOT_ALLOWED", "NOT_FOUND", "NOT_READABLE", "NOT_SUPPORTED", "OPERATION", "OPT_OUT",
            "QUOTA_EXCEEDED", "READ_ONLY", "SECURITY", "SYNTAX", "TIMEOUT", "TRANSACTION_INACTIVE", "UNKNOWN", "VERSION",
            "WRONG_DOCUMENT"};
        // The array order is the expected code order, so ABORT must map to 0 and WRONG_DOCUMENT to
        // 28. DATA_CLONE at 2 and DATA at 3 must stay distinct even though one name contains the
        // other.
        for (int i = 0; i < names.length; i++) {
            CredentialMapper e = (CredentialMapper) ParcelHelper.createDomException(
                CredentialMapper.TYPE + "/androidx.credentials.TYPE_" + names[i] + "_ERROR", "m" + i);
            assertEquals(i, e.domType.code);
            assertEquals("m" + i, e.getMessage());
        }
    }

    @Test
    public void unlistedCredentialTypeIsGeneric() {
        // A type outside the list gives a GenericCredentialException that keeps the type string
        // and the message as given.
        CredentialException e = ParcelHelper.createDomException("custom.TYPE_X", "msg");
        assertEquals(GenericCredentialException.class, e.getClass());
        assertEquals("custom.TYPE_X", e.type);
        assertEquals("msg", e.getMessage());
    }

    @Test
    public void googleIdBundleCarriesAllKeys() {
        Bundle b = ParcelHelper.createGoogleIdRequestBundle("client", null, true, false);
        String p = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_";
        // All eight keys are written even when the nonce is null, which is why NONCE is present.
        assertEquals(8, b.size());
        assertEquals("client", b.getString(p + "SERVER_CLIENT_ID"));
        assertTrue(b.containsKey(p + "NONCE"));
        assertTrue(b.getBoolean(p + "FILTER_BY_AUTHORIZED_ACCOUNTS"));
        // The default of true ensures the stored false is what gets read, not a missing key.
        assertFalse(b.getBoolean(p + "AUTO_SELECT_ENABLED", true));
    }

    @Test
    public void linkReceiverIsMadeOnceAndListens() {
        // Clears the shared instance first, so the result does not depend on whether another test
        // already created one.
        ParcelHelper.sharedInstance = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        LinkReceiver r = (LinkReceiver) ParcelHelper.getInstance(app, intent);
        assertSame(app, r.context);
        assertSame(intent, r.intent);
        // The receiver's callback points back at it, and it is the only listener on its host.
        assertSame(r, r.callback.receiver);
        assertEquals(Arrays.asList(r), r.host.listeners);
        // A second call, even with a different intent, returns the first instance.
        assertSame(r, ParcelHelper.getInstance(app, new Intent()));
    }
}
