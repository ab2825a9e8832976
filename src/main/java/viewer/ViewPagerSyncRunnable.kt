package viewer

import com.calbedex.android_sdk.ui.slider.StoryViewer

// Once the pager is laid out, shows the story the viewer was opened on (kind 0), without animation.
class ViewPagerSyncRunnable(private val storyViewer: StoryViewer, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            storyViewer.viewPager2.setCurrentItem(storyViewer.currentIndex.get(), false)
        }
    }
}
