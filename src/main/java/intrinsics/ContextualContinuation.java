package intrinsics;

import continuations.ContinuationImpl;
import coroutines.Continuation;

/** Hands a result straight on to the completion, in the given context. */
public class ContextualContinuation extends ContinuationImpl {
    public ContextualContinuation(Continuation<Object> completion, Object context) {
        super(completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }
}
