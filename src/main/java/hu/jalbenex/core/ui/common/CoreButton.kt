package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.di.getTranslationByResId
import app.ext.AttributeUtils
import app.ui.callbacks2.RemoteTextFieldView
import com.google.android.material.button.MaterialButton
import extensions.TextClickAction

/** The app's button: a MaterialButton whose text (android:text="@string/key" in XML) comes from the remote translations. */
open class CoreButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr), RemoteTextFieldView {

    init {
        if (!isInEditMode) with(AttributeUtils) { attrs?.readTextAttribute(context) { text = it } }
    }

    override fun setTextRemote(@StringRes stringResId: Int?) {
        text = if (stringResId == null || stringResId == 0) "" else getTranslationByResId(stringResId, context, false)
    }

    /** Shows the translated [textRes] in [colorRes]; a tap runs [action]. */
    fun setTextWithAction(@StringRes textRes: Int, @ColorRes colorRes: Int, action: TextClickAction) {
        setTextRemote(textRes)
        setTextColor(context.getColor(colorRes))
        setOnClickListener { action.onClick() }
    }
}
