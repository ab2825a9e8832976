/*
 * Decides whether a story plays muted or unmuted and passes that to the web view as a boolean in a
 * script call. The behaviour's ordinal picks the source: 0 reads a per-widget preference, 1 uses
 * defaultState only the first time a story id is played unless force is set, and 2 uses
 * currentState. setMuteState updates currentState and writes the same preference that branch 0
 * reads.
 */
package app.story.viewer

import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.ui.view.CytezoWebView
import cytezo.sdk.CyteZoSdk

internal class StoryAudioController(
    private val behaviour: StoryAudioBehaviour,
    private val defaultState: StoryAudioState,
    val persistent: Boolean,
    private val widgetId: Long
) {
    var currentState: StoryAudioState? = defaultState
    private val playedStoryIds = mutableListOf<Long>()

    fun playSound(storyId: Long, webView: CytezoWebView, force: Boolean) {
        val State = when (behaviour.ordinal) {
            0 -> {
                val sdk = CyteZoSdk.instance
                // The key includes widgetId, so each widget keeps its own setting, and the default
                // follows defaultState until a value is written.
                val key = "calbedex_me_audio_muted_widgetId__$widgetId"
                // Read preference based on defaultState equals MUTED
                if (sdk.preferences.getBoolean(key, defaultState == StoryAudioState.MUTED)) {
                    StoryAudioState.MUTED
                } else {
                    StoryAudioState.UNMUTED
                }
            }
            1 -> {
                if (playedStoryIds.contains(storyId) && !force) {
                    return // Already played and not forced
                }
                playedStoryIds.add(storyId)
                defaultState
            }
            2 -> currentState
            else -> throw NoWhenBranchMatchedException()
        }

        // Only UNMUTED passes true; a null currentState in branch 2 passes false, the same as
        // MUTED.
        val isPlaying = State == StoryAudioState.UNMUTED
        webView.evaluateJavascript(
            "window.cytezo.helpers.playStorySound($isPlaying)",
            ScriptValueIgnorer()
        )
    }

    fun setMuteState(state: StoryAudioState?) {
        currentState = state
        val sdk = CyteZoSdk.instance
        val key = "calbedex_me_audio_muted_widgetId__$widgetId"
        // A null state is stored as false, which branch 0 later reads as unmuted.
        sdk.preferences.edit()
            .putBoolean(key, state == StoryAudioState.MUTED)
            .apply()
    }
}
