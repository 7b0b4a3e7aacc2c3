package coroutines;

/** Where a suspended computation goes on: resumeWith hands it the result it waited for. */
public interface Continuation<T> {
    Object getContext();

    void resumeWith(Object result);
}
