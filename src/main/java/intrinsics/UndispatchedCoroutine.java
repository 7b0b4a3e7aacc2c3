package intrinsics;

import coroutines.Continuation;
import functions.ReceiverFunction;

/** A coroutine of block over receiver in the empty context: the first resume runs it, the next passes its result on. */
public class UndispatchedCoroutine extends RestrictedContinuation {
    private final Object receiver;
    private final ReceiverFunction block;
    private int label;

    public UndispatchedCoroutine(Continuation<Object> completion, Object receiver, ReceiverFunction block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label++) {
            case 0:
                return block.invoke(receiver, this);
            case 1:
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
