/*
 * Accessibility delegate that gives a view a spoken description and a labelled click action. It
 * runs the supplied lambda when assistive services perform that click.
 */
package ui.callbacks

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

class DescriptionAccessibilityDelegate(
    private val contentDescription: String,
    private val action: () -> Unit
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The same description also labels the click action that is announced to the user.
        info.addAction(AccessibilityActionCompat(ACTION_CLICK, contentDescription))
        info.contentDescription = contentDescription
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // Only click is handled here, and it reports true. Other actions go to the default
        // handling.
        if (action == ACTION_CLICK) {
            this.action.invoke()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
