/*
 * At construction, outside the layout editor, reads the text attribute from the XML attributes
 * through AttributeUtils and passes it to a RemoteButtonTextSetter bound to this button. Without
 * attributes, or in edit mode, nothing is read.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ext.AttributeUtils
import app.ui.callbacks2.RemoteButtonTextSetter

/** A button whose text (android:text="@string/key" in XML) comes from the remote translations. */
open class RemoteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) with(AttributeUtils) { attrs?.readTextAttribute(context, function = RemoteButtonTextSetter(this@RemoteButton)) }
    }
}
