/*
 * Sets the running thread's priority to THREAD_PRIORITY_DEFAULT and only then runs the wrapped
 * Runnable.
 */
package app.concurrent;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable r) {
        delegate = r;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        delegate.run();
    }
}
