package app.auth.pigeon;

import android.content.Context;
import android.content.Intent;

/** A receiver of incoming links, made from the app's context and the intent that brought the first link. */
public abstract class LinkReceiverBase {
    public final Context context;
    public final Intent intent;

    protected LinkReceiverBase(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}
