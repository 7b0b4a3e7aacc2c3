package intrinsics;

import coroutines.Continuation;
import functions.ReceiverFunction;

/** A coroutine of block over receiver in the given context: the first resume runs it, the next passes its result on. */
public class ContextualCoroutine extends ContextualContinuation {
    private final ReceiverFunction block;
    private final Object receiver;
    private int label;

    public ContextualCoroutine(Continuation<Object> completion, Object context, ReceiverFunction block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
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
