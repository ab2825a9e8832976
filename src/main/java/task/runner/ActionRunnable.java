/*
 * Runs a ClickHandler's Kotlin function as a Runnable and discards whatever invoke returns.
 */
package task.runner;

import kotlin.jvm.functions.Function0;

import task.runner.ActionHost.ClickHandler;

public final class ActionRunnable implements Runnable {

    public final Function0 action;

    public ActionRunnable(ClickHandler action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
