package hu.jalbenex.core.ui.common

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.FontRes
import app.ui.callbacks2.SearchTypefaceWatcher
import hu.jalbenex.core.R
import theme.resolveAttributeResourceId

/** A search field: its text turns bold (the theme's fontBold) while something is typed, regular (fontRegular) when empty. */
class CoreSearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        isSingleLine = true
    }

    @FontRes
    val boldFont: Int = resolveAttributeResourceId(context, R.attr.fontBold)

    @FontRes
    val regularFont: Int = resolveAttributeResourceId(context, R.attr.fontRegular)

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (boldFont != 0 && regularFont != 0) {
            editText.addTextChangedListener(SearchTypefaceWatcher(this))
        }
    }
}
