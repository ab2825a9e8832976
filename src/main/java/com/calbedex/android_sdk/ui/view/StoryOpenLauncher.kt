/*
 * Opens the full-screen viewer for a tapped story. The widget id, the story's id and index, all
 * story ids, theme and config values, safe-area insets, dynamic data and ads all go into one
 * Bundle. The adapter's stories are also placed in ListenerRegistry, and playback is started for
 * the widget. StoryViewerActivity is then launched with the bundle under the extra "data" and a
 * custom open animation.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.R

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.calbedex.android_sdk.ui.slider.StoryPagePlaybackController
import com.calbedex.android_sdk.ui.slider.StoryViewerActivity
import app.calbedex.model.Story
import app.calbedex.model.entity
import app.story.viewer.ListenerRegistry

internal class StoryOpenLauncher(
    private val storiesView: StoriesView
) : (Story, Int, View) -> Unit {
    override fun invoke(story: Story, index: Int, view: View) {
        val bundle = Bundle()
        bundle.putLong("widgetId", storiesView.widgetId)
        bundle.putLong("id", story.data.id)
        bundle.putInt("index", index)
        val adapter = storiesView.storiesAdapter
        bundle.putLongArray("stories", adapter.storyIds)
        bundle.putBoolean("item_mark_as_seen", storiesView.widgetTheme.itemMarkAsSeen)
        bundle.putString("query_params", storiesView.config?.toQueryString())
        bundle.putString(
            "URL_PRESENTATION_BEHAVIOUR",
            storiesView.widgetTheme.config?.urlPresentationBehaviour?.value
        )
        // Both audio keys are present but hold null.
        bundle.putString("AUDIO_BEHAVIOUR", null)
        bundle.putString("AUDIO_DEFAULT_STATE", null)
        bundle.putString(
            "experience_type",
            storiesView.widgetTheme.widgetData?.experienceType?.name
        )
        bundle.putBoolean("AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE", true)
        bundle.putParcelable("widgetConfig", storiesView.config)
        bundle.putParcelable("ACTIVITY_THEME_CONFIGURATION", storiesView.themeConfiguration)
        // Cutout insets exist only from API 28; on older devices, or with no cutout, both padding
        // keys are left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = storiesView.displayCutout
            if (displayCutout != null) {
                bundle.putInt("SAFE_AREA_TOP_PADDING", displayCutout.safeInsetTop)
                bundle.putInt("SAFE_AREA_BOTTOM_PADDING", displayCutout.safeInsetBottom)
            }
        }
        storiesView.widgetTheme.config?.dynamicData?.let { dynamicData ->
            bundle.putParcelableArray("DYNAMIC_DATA", dynamicData.toTypedArray())
        }
        // Replaces the shared registry's list with a copy, so later changes to the adapter's list
        // do not reach it.
        ListenerRegistry.INSTANCE.storyListeners = ArrayList(adapter.stories)
        // Each ads key is added only when its source is non-null, so the viewer may get neither,
        // one or both.
        storiesView.dataSource?.ads?.let { bundle.putParcelableArray("ads", it.toTypedArray()) }
        storiesView.customAds?.let { bundle.putParcelableArray("CUSTOM_ADS", it) }
        val widgetId = storiesView.widgetId
        val playbackBehaviour = storiesView.widgetTheme.config?.playbackBehaviour
        StoryPagePlaybackController.startStory(widgetId, playbackBehaviour)
        val intent = Intent(storiesView.context, StoryViewerActivity::class.java).apply {
            storiesView.defaultGravity?.let { gravity ->
                addFlags(gravity.toInt())
            }
            putExtra("data", bundle)
        }
        // Animation defaults to on when the config or its animate value is null; false picks a
        // fade-in and anything else a slide-up, and in both cases the old screen stays put through
        // story_open_stay.
        val wutt = storiesView.widgetTheme.config?.animate ?: true
        // Enter and exit animation resource ids
        val activityOptions = if (!wutt) {
            ActivityOptions.makeCustomAnimation(storiesView.context, R.anim.story_open_fade_in, R.anim.story_open_stay)
        } else {
            ActivityOptions.makeCustomAnimation(storiesView.context, R.anim.story_open_slide_up, R.anim.story_open_stay)
        }
        storiesView.context.startActivity(intent, activityOptions.toBundle())
    }
}
