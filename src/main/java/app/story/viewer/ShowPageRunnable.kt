/*
 * Runs one of two actions chosen by kind: 0 calls V(true) on a StoryPageFragment, and any other
 * value dismisses a CoreToast. A target that doesn't match its kind fails at the cast.
 */
package app.story.viewer

import com.calbedex.android_sdk.ui.slider.StoryPageFragment
import hu.jalbenex.core.ui.common.CoreToast

internal class ShowPageRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as StoryPageFragment
                fragment.V(true)
            }
            else -> {
                val toast = target as CoreToast
                toast.dismiss()
            }
        }
    }
}
