// Stand-in for the Play services task API's task: completes once with a result or a failure, and runs its continuations synchronously then.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private List<Runnable> waiting = new ArrayList<>();

    Task() {
    }

    void complete(TResult result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = waiting;
            waiting = null;
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // This stub wraps a failure in a plain RuntimeException, while the library throws
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Runs continuation once this task is done; the returned task ends as the task it gives. */
    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWithTask(Continuation<? super TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        // In this stub the continuation runs on the thread that completes the task, or at once
        // when it is already done; the Play services library runs it on the main thread.
        whenComplete(() -> {
            Task<R> inner;
            try {
                inner = ((Continuation<TResult, Task<R>>) continuation).then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            inner.whenComplete(() -> {
                if (inner.exception != null) {
                    next.setException(inner.exception);
                } else {
                    next.setResult(inner.result);
                }
            });
        });
        return next.getTask();
    }
}
