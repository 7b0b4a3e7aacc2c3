package intrinsics;

import coroutines.Continuation;
import coroutines.EmptyCoroutineContext;
import functions.ReceiverFunction;

/** A coroutine of block over receiver in the empty context: the first resume runs it, the next passes its result on. */
public class UndispatchedCoroutine extends ContextualCoroutine {
    public UndispatchedCoroutine(Continuation<Object> completion, Object receiver, ReceiverFunction block) {
        super(completion, EmptyCoroutineContext.INSTANCE, block, receiver);
    }
}
