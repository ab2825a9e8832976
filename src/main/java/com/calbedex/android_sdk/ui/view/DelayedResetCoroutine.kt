/*
 * Runs as a suspending block that sends a story click through callbackInvokeCoroutine on the main
 * thread, then clears the adapter's resetting flag after half a second.
 */
package com.calbedex.android_sdk.ui.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.calbedex.model.Story

internal class DelayedResetCoroutine(
    private val adapter: StoriesAdapter,
    private val story: Story,
    private val position: Int,
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // Sets resetting to true, so only the first click in the window reaches onStoryClick.
            adapter.callbackInvokeCoroutine(story, position, view)
        }
        // Further clicks are ignored until this delay has passed
        delay(500L)
        adapter.resetting.set(false)
    }
}
