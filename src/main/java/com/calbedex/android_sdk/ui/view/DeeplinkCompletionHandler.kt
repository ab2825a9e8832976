/*
 * Handles the result of a story's deeplink trigger: the first completion value opens the story
 * through the adapter, and the second clears the tile's overlay color and hands the story to
 * storyCallback instead.
 */
package com.calbedex.android_sdk.ui.view

import android.view.View
import com.calbedex.android_sdk.shared.CyteZoStoryDeeplinkTriggerCompletion
import app.calbedex.model.Story

internal class DeeplinkCompletionHandler(
    private val story: Story,
    private val view: View,
    private val holder: StoriesAdapter.ViewHolder,
    private val adapter: StoriesAdapter
) : (CyteZoStoryDeeplinkTriggerCompletion) -> Unit {
    override fun invoke(completion: CyteZoStoryDeeplinkTriggerCompletion) {
        // Only the first two completion values are handled
        when (completion.ordinal) {
            0 ->
                StoriesAdapter.openStory(story, view, holder, adapter)
            1 -> {
                // Assumes the tile is a StoryItem; any other view throws ClassCastException here.
                val storyItem = view as StoryItem
                storyItem.resetOverlayColor()
                adapter.storyCallback(story)
            }
            else -> {}
        }
    }
}
