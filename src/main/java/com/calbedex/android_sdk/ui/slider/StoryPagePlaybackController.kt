package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import org.json.JSONObject
import java.io.Serializable
import cytezo.sdk.CyteZoSdk

internal object StoryPagePlaybackController {

    class PlaybackSnapshot(
        val widgetId: Long,
        val slidesByStory: MutableMap<Long, String>
    ) : Serializable

    private val slideHistory = LinkedHashMap<Long, MutableList<Long>>()
    private var storyId : Long? = null
    private var snapshot: PlaybackSnapshot? = null
    private var playbackBehaviour: StoryPlaybackBehaviour? = null

    /**
     * Initialises the controller for a new widget.
     * Loads any previously persisted playback state from SharedPreferences when the SDK
     * has been initialised. When no behaviour is provided,
     * [StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED] is used.
     */
    fun startStory(publisherStoryId: Long, playbackBehaviourPreference: StoryPlaybackBehaviour?) {
        this.storyId = publisherStoryId
        var snap = PlaybackSnapshot(publisherStoryId, mutableMapOf())
        if (CyteZoSdk.isInitialized) {
            val preferences = CyteZoSdk.instance.preferences
            val key = "playback_" + (storyId ?: 0L)
            val savedPlayback = preferences.getString(key, null)
            savedPlayback?.let {
                try {
                    val json = JSONObject(it)
                    val saved = PlaybackSnapshot(
                        widgetId = json.getLong("widgetId"),
                        slidesByStory = json.getJSONObject("storiesLastPresentedSlides")
                            .let { jo ->
                                val map = mutableMapOf<Long, String>()
                                jo.keys().forEach { k -> map[k.toLong()] = jo.getString(k) }
                                map
                            }
                    )
                    snap = saved
                } catch (_: Exception) { /* ignore malformed data */ }
            }
        }
        snapshot = snap
        val globalStoryPlaybackBehaviour = playbackBehaviourPreference ?: StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED
        playbackBehaviour = globalStoryPlaybackBehaviour
        if (playbackBehaviourPreference == StoryPlaybackBehaviour.ALWAYS_RESTART_STORY ) slideHistory[publisherStoryId] = mutableListOf()
    }

    /**
     * Persists the playback state for a specific story and slide.
     * Writes the last-presented slide index of each story into SharedPreferences as JSON.
     */
    fun saveSlide(slidePosition: Int, story: Long) {
        snapshot?.let { state ->
            state.slidesByStory[story] = slidePosition.toString()
            val json = JSONObject().apply {
                put("widgetId", state.widgetId)
                val slidesJson = JSONObject()
                state.slidesByStory.forEach { (k, v) -> slidesJson.put(k.toString(), v) }
                put("storiesLastPresentedSlides", slidesJson)
            }
            val p = CyteZoSdk.instance
            p.preferences.edit().putString("playback_" + (storyId ?: 0L), json.toString()).apply()
        }
    }

    /**
     * Builds the `page=N` query parameter based on the active playback behaviour:
     * - [StoryPlaybackBehaviour.ALWAYS_RESTART_STORY] and [StoryPlaybackBehaviour.ALWAYS_START_FROM_BEGINNING] — the first time a story is opened for this widget it starts from page `1`; afterwards the last saved page is used.
     * - [StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED] — restores the last page saved for the story.
     *
     * Returns null when no page is known.
     */
    fun getPageParam(story: Long): String? {
        val sId = storyId ?: return null
        if (!slideHistory.containsKey(sId)) slideHistory[sId] = mutableListOf()
        val alreadyViewed: Boolean = slideHistory[storyId]!!.contains(story)
        slideHistory[sId]!!.add(story)
        val slide : String? = when (playbackBehaviour ?: StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED) {
            StoryPlaybackBehaviour.ALWAYS_RESTART_STORY,
            StoryPlaybackBehaviour.ALWAYS_START_FROM_BEGINNING -> {
                //Start each story first time from the first slide
                if (!alreadyViewed) {
                    saveSlide(1, story)
                    "1"
                } else snapshot?.slidesByStory?.get(story)
            }
            StoryPlaybackBehaviour.ALWAYS_RESUME_STORY_WHERE_STOPPED -> {
                //Resume each story slide playback from the last position
                snapshot?.slidesByStory?.get(story)
            }
        }
        return if (slide != null) "page=$slide" else null
    }
}
