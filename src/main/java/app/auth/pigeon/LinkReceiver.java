package app.auth.pigeon;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** The shared link receiver: its callback, and the host it listens on. */
public class LinkReceiver extends LinkReceiverBase {
    /** Where incoming links are announced; its listeners hear them. */
    public static class Host {
        public final List<LinkReceiverBase> listeners = new ArrayList<>();
    }

    public ReceiverCallback callback;
    public final Host host = new Host();

    public LinkReceiver(Context context, Intent intent) {
        super(context, intent);
    }
}
