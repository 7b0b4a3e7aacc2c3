package continuations;

import coroutines.Continuation;

/** The continuation of a suspending call's caller. */
public interface SuspendContinuation extends Continuation<Object> {
}
