package recaptchaflow;

import app.auth.pigeon.ParcelHelper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Runs the owner's guarded call with the reCAPTCHA token (or none) that the previous task gave. */
public class TokenContinuation implements Continuation<Object, Task<Object>> {
    public final int kind;
    public ParcelHelper owner;

    public TokenContinuation(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Task<Object> then(Task<Object> task) {
        return (Task<Object>) owner.fetchToken((String) task.getResult());
    }
}
