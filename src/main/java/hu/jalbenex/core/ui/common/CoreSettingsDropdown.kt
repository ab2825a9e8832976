package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.di.getTranslationByResId

/** A settings dropdown: a CoreDropdown whose helper text under the box says what is chosen. */
open class CoreSettingsDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoreDropdown(context, attrs) {

    /** Shows the translated [stringRes] under the box. */
    fun setBottomText(@StringRes stringRes: Int) {
        helperText = getTranslationByResId(stringRes, context, false)
    }
}
