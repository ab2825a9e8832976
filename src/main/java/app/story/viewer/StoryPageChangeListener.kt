package app.story.viewer

import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.ui.slider.StoryPageFragment
import com.calbedex.android_sdk.ui.slider.StoryViewer

internal class StoryPageChangeListener(private val viewer: StoryViewer) : ViewPager2.e_2() {

    override fun a(position: Int) {
        val currentIndex = viewer.f.get()
        val savedPosition = viewer.o?.toInt()

        if (savedPosition != null && savedPosition != currentIndex) {
            val fragments = viewer.parentFragmentManager.fragments
            for (fragment in fragments) {
                val storyPage = fragment as? StoryPageFragment
                if (storyPage != null && storyPage.f == savedPosition) {
                    storyPage.webView.evaluateJavascript(
                        "window.cytezo.helpers.storyChanged()",
                        ScriptValueIgnorer()
                    )
                }
            }
        }
        viewer.o = currentIndex

        for (listener in viewer.i) {
            listener.onPageStateChanged(position, currentIndex)
        }
    }

    override fun c(pageIndex: Int) {
        viewer.f.set(pageIndex)

        val stories = SliderActivityDataBridge.instance.stories
        val currentStory = stories[pageIndex].a

        if (viewer.t) {
            if (currentStory.u == StoryType.DEFAULT) {
                // Walks back over the earlier stories; the types read are not used
                for (i in pageIndex downTo 0) {
                    stories[i].a.u
                }
            }
        }

        viewer.u = currentStory.a
    }
}
