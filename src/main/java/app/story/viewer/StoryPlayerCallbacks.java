/*
 * Callbacks a story player reports through: audio, mute, pause and visibility changes, progress
 * percentages, page, item and story-index changes, story starts, received JSON events and playback
 * toggles, most tagged with their story index.
 */
package app.story.viewer;

import com.calbedex.android_sdk.shared.StoryAudioState;

import org.json.JSONObject;

public interface StoryPlayerCallbacks {
    void onAudioStateChanged(StoryAudioState newState, int storyIndex);

    void onEventReceived(JSONObject data, int storyIndex, int index);

    void onItemChanged(int index);

    void onMuteChanged(boolean isMuted);

    void onPageSelected(int index);

    void onPausedChanged(boolean isPaused);

    void onProgressChanged(int percent, int storyIndex);

    void onStoryIndexChanged(int storyIndex);

    void onStoryStarted(int storyIndex);

    void onVisibilityChanged(Boolean isVisible);

    void togglePlayback(int storyIndex);
}
