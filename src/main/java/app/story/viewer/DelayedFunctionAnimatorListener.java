/*
 * Animator listener that, 100 ms after an animation ends, runs the given Function0 on the main
 * thread through a DispatchRunnable created with the extra argument 0.
 */
package app.story.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedFunctionAnimatorListener extends AnimatorListenerAdapter {
    public final Function0<Unit> callback;

    public DelayedFunctionAnimatorListener(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Function0 function0 = this.callback;
        // The Handler is bound to the main looper, so the callback runs there whichever thread
        // ends the animation.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(function0, 0), 100L);
    }
}
