package app.auth.pigeon;

/** The callback bound to one link receiver. */
public class ReceiverCallback {
    public final LinkReceiver receiver;

    public ReceiverCallback(LinkReceiver receiver) {
        this.receiver = receiver;
    }
}
