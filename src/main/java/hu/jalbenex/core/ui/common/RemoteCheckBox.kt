package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.ext.AttributeUtils
import app.ui.callbacks2.RemoteCheckBoxTextSetter

/** A check box whose text (android:text="@string/key" in XML) comes from the remote translations. */
open class RemoteCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkboxStyle,
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) with(AttributeUtils) { attrs?.readTextAttribute(context, function = RemoteCheckBoxTextSetter(this@RemoteCheckBox)) }
    }
}
