package app.story.viewer

import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.ui.slider.StoryViewer
import registry.ActiveWidgetRegistry

// Moves the story viewer between its stories and answers for its state (keys, accessibility, the closing story).
class StoryNavigator(val viewer: StoryViewer) {

    // Whether the viewer plays its stories muted.
    fun isMuteEnabled(): Boolean =
        viewer.isSliderAdapterReady() && viewer.sliderAdapter.audioController.currentState == StoryAudioState.MUTED

    // The story the user was on when the viewer closed: the widget opens at it next time.
    fun onTimeUpdate(widgetId: Long, storyId: Long) {
        ActiveWidgetRegistry.add(widgetId, storyId)
    }

    fun next() {
        val count = viewer.viewPager2.adapter?.itemCount ?: 0
        if (viewer.currentIndex.get() < count - 1) {
            viewer.viewPager2.setCurrentItem(viewer.currentIndex.incrementAndGet(), true)
        } else {
            viewer.closeViewer()
        }
    }

    fun previous() {
        if (viewer.currentIndex.get() > 0) {
            viewer.viewPager2.setCurrentItem(viewer.currentIndex.decrementAndGet(), true)
        } else {
            viewer.closeViewer()
        }
    }
}
