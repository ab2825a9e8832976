package app.story.viewer

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.calbedex.android_sdk.ui.slider.StoryPageFragment

internal class StoryAccessibilityDelegate(
    private val fragment: StoryPageFragment,
    private val label: String,
    private val activateAction: () -> Unit
) : x1.a_2() {

    override fun d(host: View, info: y1.o_2) {
        a_6.onInitializeAccessibilityNodeInfo(host, info.a)
        info.p(fragment.webView)
        info.b(y1.o_2.a_2(AccessibilityNodeInfo.ACTION_CLICK, label))
    }

    override fun g(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            activateAction()
            return true
        }
        return super.g(host, action, args)
    }
}
