/*
 * Accessibility delegate that keeps the default node info but reports the class name as Button, so
 * assistive services present the view as a button.
 */
package ui.callbacks

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ButtonAccessibilityDelegate : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.qualifiedName
    }
}
