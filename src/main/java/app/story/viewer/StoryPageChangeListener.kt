/*
 * Keeps a StoryViewer in step with its ViewPager2. onPageSelected stores the new index and the
 * selected story's id. Once scrolling returns to idle, onPageScrollStateChanged tells the page
 * that last settled that the story changed, saves the current index, and passes that index to
 * every page listener.
 */
package app.story.viewer

import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.ui.slider.StoryPageFragment
import com.calbedex.android_sdk.ui.slider.StoryViewer

internal class StoryPageChangeListener(private val viewer: StoryViewer) : ViewPager2.OnPageChangeCallback() {

    /**
     * The parameter holds the scroll state, so all work waits until the pager is idle.
     */
    override fun onPageScrollStateChanged(position: Int) {
        if (position != ViewPager2.SCROLL_STATE_IDLE) return
        val currentIndex = viewer.currentIndex.get()
        val savedPosition = viewer.savedPosition

        // On the first idle savedPosition is null, so no page is notified. Settling back on the
        // same page also notifies no page.
        if (savedPosition != null && savedPosition != currentIndex) {
            val fragments = viewer.parentFragmentManager.fragments
            for (fragment in fragments) {
                val storyPage = fragment as? StoryPageFragment
                if (storyPage != null && storyPage.position == savedPosition) {
                    storyPage.webView.evaluateJavascript(
                        "window.cytezo.helpers.storyChanged()",
                        ScriptValueIgnorer()
                    )
                }
            }
        }
        viewer.savedPosition = currentIndex

        for (listener in viewer.pageListeners) {
            listener.onPageSelected(currentIndex)
        }
    }

    override fun onPageSelected(pageIndex: Int) {
        viewer.currentIndex.set(pageIndex)

        val stories = viewer.sliderAdapter.stories
        // pageIndex must be within the adapter's stories, or this lookup throws.
        val currentStory = stories[pageIndex].data

        if (viewer.hasPendingWork) {
            if (currentStory.storyType == StoryType.DEFAULT) {
                // Walks back over the earlier stories; the types read are not used
                for (i in pageIndex downTo 0) {
                    stories[i].data.storyType
                }
            }
        }

        viewer.lastStoryId = currentStory.id
    }
}
