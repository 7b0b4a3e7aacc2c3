package services;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.recaptcha.RecaptchaAction;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** An auth instance's reCAPTCHA config: the providers that need a token, and tokens for an action. */
public class FirebaseUser {
    private final Set<String> enabledProviders;

    public FirebaseUser(Collection<String> enabledProviders) {
        this.enabledProviders = new HashSet<>(enabledProviders);
    }

    public boolean isProviderEnabled(String name) {
        return enabledProviders.contains(name);
    }

    /** A token for this email and action; each request makes a new one, so forceRefresh changes nothing. */
    public Task<String> requestRecaptchaToken(String email, boolean forceRefresh, RecaptchaAction action) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(action.action + ":" + email);
        return source.getTask();
    }
}
