/*
 * Forwards a click to onStoryClick only if resetting was clear, setting it atomically.
 */
package com.calbedex.android_sdk.ui.view

import android.view.View
import app.calbedex.model.Story

internal suspend fun StoriesAdapter.resetCallbackCoroutine(story: Story, position: Int, view: View) {
    if (!resetting.getAndSet(true)) {
        onStoryClick(story, position, view)
    }
}
