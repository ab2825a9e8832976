/*
 * Adapts Executor to a HandlerWrapper built on the given Looper. execute only passes each Runnable
 * to the wrapper's post and does nothing else.
 */
package app.concurrent;

import app.handler.HandlerWrapper;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final HandlerWrapper handler;

    public HandlerExecutor(Looper looper) {
        handler = new HandlerWrapper(looper);
    }

    @Override
    public final void execute(Runnable r) {
        handler.post(r);
    }
}
