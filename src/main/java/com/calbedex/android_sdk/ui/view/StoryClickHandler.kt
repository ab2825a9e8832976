/*
 * On a story click, launches a coroutine in the view's lifecycle scope to write an event for the
 * story, so the caller returns at once.
 */
package com.calbedex.android_sdk.ui.view

import androidx.lifecycle.lifecycleScope
import com.calbedex.sdk.internal.writeEvent
import kotlinx.coroutines.launch
import app.calbedex.model.Story

internal class StoryClickHandler(private val storiesView: StoriesView) : (Story) -> Unit {
    override fun invoke(story: Story) {
        // Start the suspending coroutine in the UI thread
        storiesView.lifecycleScope.launch {
            storiesView.writeEvent(story)
        }
    }
}
