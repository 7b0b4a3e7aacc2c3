/*
 * Keeps one value that changes only through compare-and-set on the shared STATE updater.
 */
package state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import symbols.Symbols;

/** One atomically swapped state; null is kept as Symbols.NULL. */
public final class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    private volatile Object state;

    public StateHolder(Object initial) {
        state = initial == null ? Symbols.NULL : initial;
    }

    /**
     * The updater compares by reference, so expect must be the very object stored, which is
     * Symbols.NULL when the initial value was null.
     */
    public boolean compareAndSet(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}
