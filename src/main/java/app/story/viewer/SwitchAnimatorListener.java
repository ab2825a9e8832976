/*
 * Animator listener whose type picks its target and behaviour. Type 0 holds a Function0 and, 100
 * ms after the animation ends, posts it to the main thread wrapped in a ResumeStoryRunnable. Every
 * other type holds an Event and tells each of that Event's listeners about the end. Only type 1
 * also forwards the start, so type 0 and types above 1 ignore it.
 */
package app.story.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import app.anim.Event;
import app.anim.Listener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public SwitchAnimatorListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                // A type 0 target that is not a Function0 throws ClassCastException here, when the
                // animation ends.
                new Handler(Looper.getMainLooper()).postDelayed(new ResumeStoryRunnable((Function0) this.target), 100L);
                return;
            default:
                Event event = (Event) this.target;
                // Iterate over a copy so listeners may unregister themselves while being notified
                Iterator it = new ArrayList(event.listeners).iterator();
                while (it.hasNext()) {
                    ((Listener) it.next()).onEnd(event);
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                Event event = (Event) this.target;
                // This loop also works on a snapshot, so a listener that adds or removes listeners
                // during onStart does not disturb it or cause a ConcurrentModificationException.
                Iterator it = new ArrayList(event.listeners).iterator();
                while (it.hasNext()) {
                    ((Listener) it.next()).onStart(event);
                }
                return;
            default:
                // The adapter's start handler does nothing, so every type except 1 takes no action
                // on start.
                super.onAnimationStart(animator);
                return;
        }
    }
}
