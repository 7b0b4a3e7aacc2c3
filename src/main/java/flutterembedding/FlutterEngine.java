package flutterembedding;

import android.content.Context;

import engine.EngineMessenger;

/** The UI engine as plugins see it: the app's context and the messenger that their channels are bound on. */
public class FlutterEngine {
    public final Context context;
    public final EngineMessenger messenger;

    public FlutterEngine(Context context, EngineMessenger messenger) {
        this.context = context;
        this.messenger = messenger;
    }
}
