package coroutines;

/** The context with nothing in it. */
public final class EmptyCoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }
}
