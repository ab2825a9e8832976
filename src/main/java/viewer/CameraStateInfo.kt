package viewer

import com.calbedex.android_sdk.ui.slider.SliderActivity

// Once the story slider is laid out, shows the story it was opened on, without animation.
internal class CameraStateInfo(private val activity: SliderActivity) : Runnable {
    override fun run() {
        activity.viewPager2.setCurrentItem(activity.currentIndex.get(), false)
    }
}
