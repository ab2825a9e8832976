/*
 * Calls V(true) on the given StoryPageFragment each time it runs.
 */
package app.story.viewer

import com.calbedex.android_sdk.ui.slider.StoryPageFragment

internal class ShowStoryRunnable(private val fragment: StoryPageFragment) : Runnable {
    override fun run() {
        fragment.V(true)
    }
}
