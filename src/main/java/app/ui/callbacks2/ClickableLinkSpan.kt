/*
 * Makes a span of text clickable, hands each tap to the given runner and draws the link without an
 * underline.
 */
package app.ui.callbacks2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ext.ContextActionRunner

class ClickableLinkSpan(private val onClick: ContextActionRunner) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This is set after the super call so that it overrides the default underline that the
        // super call applies.
        ds.isUnderlineText = false
    }
}
