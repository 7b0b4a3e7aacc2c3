package callbacks;

/** Told once when a piece of work is done. */
public interface CompletionListener {
    void onComplete();
}
