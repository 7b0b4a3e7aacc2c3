package continuations;

import coroutines.Continuation;

/** A coroutine frame that runs in a context of its own. */
public abstract class ContinuationImpl extends CoroutineFunction {
    private final Object context;

    protected ContinuationImpl(Continuation<Object> completion, Object context) {
        super(completion);
        this.context = context;
    }

    @Override
    public Object getContext() {
        return context;
    }

    /** The continuation to resume through; contexts here hold no dispatcher, so it is this one. */
    public Continuation<Object> intercepted() {
        return this;
    }
}
