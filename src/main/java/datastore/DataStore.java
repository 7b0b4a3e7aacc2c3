package datastore;

import coroutines.Continuation;
import functions.ReceiverFunction;
import intrinsics.ContextualContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Data kept in memory; updates replace it with what a transform makes of it. */
public class DataStore {
    private volatile Object data;

    public DataStore(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    /**
     * Runs transform over the data; its result becomes the data and then goes to continuation,
     * so the call always answers suspended.
     */
    public Object updateData(ReceiverFunction transform, Continuation<Object> continuation) {
        ContextualContinuation store = new ContextualContinuation(continuation, continuation.getContext()) {
            @Override
            protected Object invokeSuspend(Object result) {
                data = result;
                return result;
            }
        };
        Object result = transform.invoke(data, store);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            store.resumeWith(result);
        }
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
