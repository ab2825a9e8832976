/*
 * Gesture overlay listener that passes the MotionEvent of every gesture phase (start, progress,
 * end and cancel) unchanged to StoryViewer.handleTouch and ignores the overlay view.
 */
package app.story.viewer;

import android.gesture.GestureOverlayView;
import android.view.MotionEvent;

import com.calbedex.android_sdk.ui.slider.StoryViewer;

public final class GestureForwarder implements GestureOverlayView.OnGestureListener {
    public final StoryViewer storyViewer;

    public GestureForwarder(StoryViewer storyViewer) {
        this.storyViewer = storyViewer;
    }

    @Override // android.gesture.GestureOverlayView.OnGestureListener
    public final void onGesture(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        this.storyViewer.handleTouch(motionEvent);
    }

    @Override // android.gesture.GestureOverlayView.OnGestureListener
    public final void onGestureCancelled(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        this.storyViewer.handleTouch(motionEvent);
    }

    @Override // android.gesture.GestureOverlayView.OnGestureListener
    public final void onGestureEnded(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        this.storyViewer.handleTouch(motionEvent);
    }

    @Override // android.gesture.GestureOverlayView.OnGestureListener
    public final void onGestureStarted(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        this.storyViewer.handleTouch(motionEvent);
    }
}
