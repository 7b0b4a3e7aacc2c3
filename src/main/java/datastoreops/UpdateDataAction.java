package datastoreops;

import coroutines.Continuation;
import functions.ReceiverFunction;
import intrinsics.ContextualCoroutine;

/**
 * The update a data store runs: the data it is handed goes through transform. Made once without
 * a completion; create makes a run of it for each update.
 */
public final class UpdateDataAction extends ContextualCoroutine implements ReceiverFunction {
    private final ReceiverFunction transform;
    private final int kind;

    public UpdateDataAction(ReceiverFunction transform, Continuation<Object> previous, int kind) {
        this(transform, previous, kind, null);
    }

    private UpdateDataAction(ReceiverFunction transform, Continuation<Object> previous, int kind, Object data) {
        super(previous, previous == null ? null : previous.getContext(), transform, data);
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        return new UpdateDataAction(transform, completion, kind, value);
    }

    @Override
    public Object invoke(Object value, Continuation<Object> completion) {
        return ((UpdateDataAction) create(value, completion)).invokeSuspend(null);
    }
}
