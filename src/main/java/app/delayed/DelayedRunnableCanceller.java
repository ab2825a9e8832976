/*
 * Cancels a delayed task by removing the stored Runnable from the holder's handler.
 */
package app.delayed;

import async.Cancellable;

public final class DelayedRunnableCanceller implements Cancellable {
    public final Runnable task;
    public final HandlerHolder handlerHolder;

    public DelayedRunnableCanceller(HandlerHolder handler, Runnable task) {
        this.handlerHolder = handler;
        this.task = task;
    }

    @Override
    public final void cancel() {
        // Removal matches the exact Runnable instance given to the constructor, so that instance
        // must be the one that was posted.
        handlerHolder.handler.removeCallbacks(task);
    }
}
