package activity;

import android.app.Activity;
import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import embedding.BackCallbackHost;

/**
 * An activity that takes back presses through its own dispatcher. While the UI side handles back
 * itself, the system's back gesture is caught and goes through that dispatcher too.
 */
public class BackAwareActivity extends Activity implements BackCallbackHost {
    private final Dispatcher dispatcher = new Dispatcher();
    private final OnBackInvokedCallback backCallback = dispatcher::handleBack;

    public Dispatcher backDispatcher() {
        return dispatcher;
    }

    @Override
    public void setHandlesBack(boolean handlesBack) {
        // The system's back callbacks exist from API 33.
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        if (handlesBack) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        } else {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
        }
    }

    public class Dispatcher {
        /** A back press as the activity takes it: onBackPressed, which subclasses may override. */
        public void handleBack() {
            onBackPressed();
        }
    }
}
