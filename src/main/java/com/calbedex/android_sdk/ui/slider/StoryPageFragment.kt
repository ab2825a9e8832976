package com.calbedex.android_sdk.ui.slider

import android.view.View
import androidx.fragment.app.Fragment
import app.story.viewer.StoryControls
import controls.StoryTapController
import app.story.viewer.StoryWebViewController
import app.story.viewer.SwipeState
import app.util.AttributeUtils
import ads.model.Story
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.view.CytezoWebView
import java.lang.ref.WeakReference

internal class StoryPageFragment : Fragment() {

    lateinit var webView: CytezoWebView

    var storyData: Story? = null

    private var listenerRef: WeakReference<StoryControls>? = null

    var position: Int = 0

    private lateinit var experienceType: WidgetExperienceType

    var controlsOverlay: StoryWebViewController? = null

    private suspend fun attachExperience(view: View) {
        val listener = listenerRef?.get()
        // Load the page content unless a player is already playing or a hardware keyboard is present.
        if (listener?.isPlaying() != true && context.let { it == null || !AttributeUtils.hasHardwareKeyboard(it) }) {
            loadStoryContent()
        }
        controlsOverlay = when (experienceType) {
            WidgetExperienceType.SWIPE -> SwipeState()
            WidgetExperienceType.SWIPE_TAP -> StoryTapController().apply { tapEnabled = true }
        }
        controlsOverlay!!.attach(
            webView = webView,
            pageIndex = position,
            displayWidth = view.width,
            displayHeight = view.height,
            bridgeHandler = listenerRef,
            onAdLoaded = { this@StoryPageFragment.pauseStory(null) },
            onAdFailed = { this@StoryPageFragment.resumeStory() },
            onTimeUpdate = {
                val story = storyData
                val id = story?.entity?.id ?: 0L
                val widgetId = story?.entity?.widgetId ?: 0L
                listenerRef?.get()?.onTimeUpdate(widgetId, id)
            }
        )
    }
}
