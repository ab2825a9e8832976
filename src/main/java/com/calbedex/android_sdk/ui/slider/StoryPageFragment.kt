/*
 * Hosts one story page in a web view and connects it to gesture controls. onCreateView inflates
 * the layout and captures the web view. onViewCreated then launches a view-lifecycle coroutine
 * that may load the story URL and attaches a controller chosen by experienceType, handing it
 * pause, resume and time-update callbacks. experienceType is lateinit, so it must be assigned
 * before the view is created. The public methods drive the page by running helper scripts under
 * window.cytezo.helpers, and each returns quietly while the web view is not yet inflated.
 */
package com.calbedex.android_sdk.ui.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.story.viewer.StoryControls
import controls.StoryTapController
import app.story.viewer.StoryWebViewController
import app.story.viewer.SwipeState
import app.util.AttributeUtils
import app.calbedex.model.Story
import app.calbedex.model.entity
import app.story.viewer.ScriptValueIgnorer
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.view.CytezoWebView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

internal class StoryPageFragment : Fragment() {

    /**
     * Assigned only in onCreateView, which is why the public methods check isInitialized first.
     */
    lateinit var webView: CytezoWebView

    /**
     * Supplies the URL to load and the ids used for time updates and for filtering storage
     * replies.
     */
    var storyData: Story? = null

    /**
     * Held weakly so the fragment does not keep the listener alive. Every use goes through get()
     * and tolerates null.
     */
    private var listenerRef: WeakReference<StoryControls>? = null

    var position: Int = 0

    lateinit var experienceType: WidgetExperienceType

    var controlsOverlay: StoryWebViewController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fullscreen_story_layout, container, false).also { webView = it.findViewById(R.id.story_wv) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { attachExperience(view) }
    }

    private suspend fun attachExperience(view: View) {
        val listener = listenerRef?.get()
        // Load the page content unless a player is already playing or a hardware keyboard is present.
        if (listener?.isPlaying() != true && context.let { it == null || !AttributeUtils.hasHardwareKeyboard(it) }) {
            loadStoryContent()
        }
        // Any type other than SWIPE_TAP gets the same SwipeState controller as SWIPE.
        controlsOverlay = when (experienceType) {
            WidgetExperienceType.SWIPE -> SwipeState()
            WidgetExperienceType.SWIPE_TAP -> StoryTapController().apply { tapEnabled = true }
            else -> SwipeState()
        }
        controlsOverlay!!.attach(
            webView,
            position,
            view.width.toFloat(),
            view.height.toFloat(),
            listenerRef,
            { this@StoryPageFragment.pauseStory(null) },
            { this@StoryPageFragment.resumeStory() },
            {
                // storyData is read when the callback fires, not when it is attached. A missing
                // entity reports 0 for both ids.
                val story = storyData
                val id = story?.entity?.id ?: 0L
                val widgetId = story?.entity?.widgetId ?: 0L
                listenerRef?.get()?.onTimeUpdate(widgetId, id)
            }
        )
    }

    // Loads the story's page into the web view.
    fun loadStoryContent() {
        // Calls made before the view is inflated do nothing and are not retried.
        if (!this::webView.isInitialized) return
        storyData?.entity?.url?.let { webView.loadUrl(it) }
    }

    // Pauses the story; while an animation runs, its controls are hidden too.
    fun pauseStory(isAnimationRunning: Boolean?) {
        if (!this::webView.isInitialized) return
        // A null or false argument runs the plain pauseStory helper.
        val script = if (isAnimationRunning == true) "window.cytezo.helpers.pauseStoryAndHideControls()"
        else "window.cytezo.helpers.pauseStory()"
        webView.evaluateJavascript(script, ScriptValueIgnorer())
    }

    fun resumeStory() {
        if (!this::webView.isInitialized) return
        webView.evaluateJavascript("window.cytezo.helpers.resumeStoryAndShowControls()", ScriptValueIgnorer())
    }

    // Hands a stored value to the story that asked for it.
    fun passStorageValue(storyId: Long, key: String, value: String) {
        // A reply for a different story, or one that arrives while no story is set, is dropped.
        if (!this::webView.isInitialized || storyData?.entity?.id != storyId) return
        // JSONObject.quote turns each value into a quoted, escaped literal. For example, a"b
        // becomes "a\"b", so the script stays well formed.
        webView.evaluateJavascript(
            "window.cytezo.helpers.passStorageValue(${org.json.JSONObject.quote(key)}, ${org.json.JSONObject.quote(value)})",
            ScriptValueIgnorer()
        )
    }
}
