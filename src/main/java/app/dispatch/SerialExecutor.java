/*
 * Runs submitted tasks one at a time and in submission order on a delegate executor. Each task is
 * wrapped in a TaskRunnable that calls scheduleNext when it finishes, chaining to the next queued
 * task, and the lock guards the queue and the active slot they share.
 */
package app.dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {

    public final int kind;
    public final ArrayDeque<Runnable> tasks;
    /**
     * The wrapper currently handed to the delegate, or null when idle. execute starts the chain
     * only when this is null, so at most one wrapper is in flight.
     */
    public Runnable active;
    public final Executor delegate;
    public final Object lock;

    public SerialExecutor(Executor executor) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque<>();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (this.kind == 0) {
            final Object lock = this.lock;
            synchronized (lock) {
                // The wrapper runs the task and then scheduleNext in a finally block, so a task
                // that throws still lets the next one start.
                this.tasks.add(new TaskRunnable(this, 0, runnable));
                if (this.active == null) {
                    scheduleNext();
                }
            }
            return;
        }
        Intrinsics.checkNotNullParameter(runnable, "command");
        synchronized (this.lock) {
            this.tasks.offer(new TaskRunnable(this, runnable));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /**
     * Takes the next wrapper off the queue and gives it to the delegate. On an empty queue, active
     * becomes null, so the next execute restarts the chain.
     */
    public final void scheduleNext() {
        if (this.kind == 0) {
            final Object lock = this.lock;
            synchronized (lock) {
                Runnable active = tasks.poll();
                this.active = active;
                if (active != null) {
                    delegate.execute(active);
                }
            }
            return;
        }

        synchronized (this.lock) {
            Runnable poll = this.tasks.poll();
            this.active = poll;
            if (poll != null) {
                this.delegate.execute(poll);
            }
        }
    }
}
