package intrinsics;

import continuations.CoroutineFunction;
import coroutines.Continuation;
import coroutines.EmptyCoroutineContext;

/** Hands a result straight on to the completion, in the empty context. */
public class RestrictedContinuation extends CoroutineFunction {
    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }
}
