/*
 * Gives a host view an accessibility click action with a custom label and routes that action to a
 * callback. The node info marks the host as the label for the fragment's web view and adds
 * ACTION_CLICK with the label. Performing ACTION_CLICK calls activateAction and reports the action
 * as handled, while every other action goes to the default handling.
 */
package app.story.viewer

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.calbedex.android_sdk.ui.slider.StoryPageFragment

internal class StoryAccessibilityDelegate(
    private val fragment: StoryPageFragment,
    private val label: String,
    private val activateAction: () -> Unit
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setLabelFor(fragment.webView)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, label))
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            activateAction()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
