/*
 * Animator listener that, when an animation ends, schedules the story page callback on the main
 * thread 100 ms later, wrapped in a RiveScreenParams runnable.
 */
package app.story.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import com.calbedex.android_sdk.ui.slider.StoryPageFragment$onViewCreated$4$2$b;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedStoryAnimatorListener extends AnimatorListenerAdapter {
    public final Function0<Unit> callback;

    public DelayedStoryAnimatorListener(StoryPageFragment$onViewCreated$4$2$b startCallback) {
        this.callback = startCallback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The cast back always holds, because the constructor, the only writer of the final field,
        // accepts just this type.
        new Handler(Looper.getMainLooper()).postDelayed(new RiveScreenParams((StoryPageFragment$onViewCreated$4$2$b) this.callback), 100L);
    }
}
