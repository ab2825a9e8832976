/*
 * Contract for story playback controls: pausing, resuming, advancing, hiding, and receiving
 * touches and time updates.
 */
package app.story.viewer;

import android.view.MotionEvent;

public interface StoryControls {
    boolean canNavigate(int delta);

    boolean isPlaying();

    void next();

    void onTimeUpdate(long timeMs, long contentStartTime);

    void onTouch(MotionEvent event);

    void pause();

    void resume();

    void hide();
}
