package continuations;

import coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * One coroutine frame: resumeWith runs invokeSuspend and, unless that suspended, hands its
 * result on to the completion.
 */
public abstract class CoroutineFunction implements Continuation<Object> {
    protected final Continuation<Object> completion;

    protected CoroutineFunction(Continuation<Object> completion) {
        this.completion = completion;
    }

    /** A fresh coroutine of this block over value, finishing into completion. */
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
    }

    protected abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}
