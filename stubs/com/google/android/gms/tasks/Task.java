// Stand-in for play-services-tasks' Task (com.google.android.gms.tasks): a result set once, with listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isComplete() { return complete; }

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    // These tasks cannot be cancelled.
    public boolean isCanceled() { return false; }

    public synchronized Exception getException() { return exception; }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Play services throws RuntimeExecutionException, a RuntimeException subclass; this stub
        // throws a plain RuntimeException, so a catch of that subclass misses it.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        Runnable run = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) { listeners.add(run); return this; }
        }
        run.run();
        return this;
    }

    void finish(T value, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) r.run();
    }
}
