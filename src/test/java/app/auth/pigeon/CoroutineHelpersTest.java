/*
 * Tests ParcelHelper's coroutine helpers with hand-written continuations. It checks which wrapper
 * createCoroutine and invokeWithCoroutine pick for an empty or a non-empty context, and that
 * resuming passes values on to the completion. It also checks how updateDataStore stores a
 * transform's result.
 */
package app.auth.pigeon;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import continuations.SuspendContinuation;
import coroutines.Continuation;
import coroutines.EmptyCoroutineContext;
import datastore.DataStore;
import datastoreops.UpdateDataAction;
import functions.ReceiverFunction;
import intrinsics.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@RunWith(RobolectricTestRunner.class)
public class CoroutineHelpersTest {
    /**
     * Kotlin's marker that a call has suspended, which the helpers return in place of a value.
     */
    static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    static final class Sink implements SuspendContinuation {
        final Object context;
        /**
         * Starts as "none", so a sink that was never resumed is easy to spot.
         */
        Object result = "none";

        Sink(Object context) { this.context = context; }
        public Object getContext() { return context; }
        public void resumeWith(Object r) { result = r; }
    }

    @Test
    public void coroutineStart() {
        ReceiverFunction block = (in, k) -> "ran on " + ((Sink) in).context;
        Sink empty = new Sink(EmptyCoroutineContext.INSTANCE);
        Continuation<Object> co = ParcelHelper.createCoroutine(new Sink("r"), empty, block);
        assertTrue(co instanceof UndispatchedCoroutine);
        // With the empty context, resolveIntercepted hands back the same object.
        assertSame(co, ParcelHelper.resolveIntercepted(co));
        co.resumeWith(null);
        // Resuming runs block on the receiver Sink "r" and passes its text to the completion, so
        // the completion holds the text, not the receiver.
        assertEquals("ran on r", empty.result);

        Sink ui = new Sink("ui");
        co = ParcelHelper.createCoroutine(new Sink("r2"), ui, block);
        assertTrue(co instanceof ContextualCoroutine);
        assertEquals("ui", co.getContext());
        ParcelHelper.resolveIntercepted(co).resumeWith(null);
        assertEquals("ran on r2", ui.result);

        // A block that is already an UpdateDataAction is used as the coroutine itself instead of
        // being wrapped.
        co = ParcelHelper.createCoroutine(new Sink("r3"), ui, new UpdateDataAction(block, null, 1));
        assertTrue(co instanceof UpdateDataAction);
        co.resumeWith(null);
        assertEquals("ran on r3", ui.result);

        Continuation<?>[] later = new Continuation<?>[1];
        ReceiverFunction suspending = (in, k) -> {
            later[0] = k;
            return SUSPENDED;
        };
        // The block keeps its continuation and suspends, and the wrapper type depends on the
        // completion's context.
        assertSame(SUSPENDED, ParcelHelper.invokeWithCoroutine(suspending, 1, empty));
        assertTrue(later[0] instanceof RestrictedContinuation);
        later[0].resumeWith(7);
        assertEquals(7, empty.result);
        assertSame(SUSPENDED, ParcelHelper.invokeWithCoroutine(suspending, 1, ui));
        assertTrue(later[0] instanceof ContextualContinuation);
        later[0].resumeWith(8);
        assertEquals(8, ui.result);
        // A block that returns at once has its value passed straight back: 1 + 1 gives 2.
        assertEquals(2, ParcelHelper.invokeWithCoroutine((in, k) -> (Integer) in + 1, 1, ui));
    }

    @Test
    public void dataStoreUpdate() {
        DataStore store = new DataStore(4);
        Sink caller = new Sink(EmptyCoroutineContext.INSTANCE);
        // 4 * 10 = 40 is stored and sent to caller at once, yet the call still returns the
        // suspension marker.
        assertSame(SUSPENDED, ParcelHelper.updateDataStore(store, (old, k) -> (Integer) old * 10, caller));
        assertEquals(40, store.getData());
        assertEquals(40, caller.result);

        Continuation<?>[] later = new Continuation<?>[1];
        ParcelHelper.updateDataStore(store, (old, k) -> {
            later[0] = k;
            return SUSPENDED;
        }, caller);
        // The store keeps 40 until the suspended transform resumes; resuming with 41 stores 41 and
        // resumes the caller.
        assertEquals(40, store.getData());
        later[0].resumeWith(41);
        assertEquals(41, store.getData());
        assertEquals(41, caller.result);
    }
}
