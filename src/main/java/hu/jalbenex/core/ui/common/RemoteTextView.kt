package hu.jalbenex.core.ui.common

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.di.formatResource
import app.di.getTranslationByResId
import app.ext.AttributeUtils
import app.ext.ContextActionRunner
import app.ext.LinkAction
import app.ext.highlightText
import app.ui.callbacks2.ClickableLinkSpan
import app.ui.callbacks2.RemoteTextFieldView
import app.ui.callbacks2.RemoteTextUpdater

/**
 * A TextView whose text comes from the remote (downloaded) translations: the string resource given in XML
 * (android:text="@string/key") or by [setTextRemote] is looked up by its key through getTranslationByResId.
 */
open class RemoteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr), RemoteTextFieldView {

    /** When set, the view is hidden (GONE) once its remote text turns out empty. */
    var isHideIfEmpty: Boolean = attrs?.getAttributeBooleanValue(null, "hideIfEmpty", false) ?: false

    init {
        if (!isInEditMode) with(AttributeUtils) { attrs?.readTextAttribute(context, function = RemoteTextUpdater(this@RemoteTextView)) }
    }

    override fun setTextRemote(@StringRes stringResId: Int?) {
        val remoteText = if (stringResId == null || stringResId == 0) "" else getTranslationByResId(stringResId, context, false)
        RemoteTextUpdater(this).invoke(remoteText)
    }

    fun setTextResource(@StringRes resId: Int) = setTextRemote(resId)

    /** The translated format string [resId] filled with [quantity]. */
    fun setTextFromResource(@StringRes resId: Int, quantity: Int) {
        text = formatResource(resId, context, quantity)
    }

    /** Appends the translated text of [resId] to what the view already shows. */
    fun appendText(@StringRes resId: Int) {
        val current = text ?: ""
        val addition = getTranslationByResId(resId, context, false)
        text = SpannableStringBuilder(current).append(if (current.isEmpty()) "" else " ").append(addition)
    }

    /** Appends the translated text of [textRes] as a link in [colorRes] that runs [action]. */
    fun appendLink(@StringRes textRes: Int, @ColorRes colorRes: Int, action: LinkAction) {
        val current = text ?: ""
        val builder = SpannableStringBuilder(current).append(if (current.isEmpty()) "" else " ")
        builder.append(linkText(getTranslationByResId(textRes, context, false), colorRes, action))
        text = builder
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** Appends a link, as [appendLink] does. */
    fun addLink(@StringRes textRes: Int, @ColorRes colorRes: Int, action: LinkAction) = appendLink(textRes, colorRes, action)

    /** Shows [iconRes] before the text. */
    fun setIconStart(@DrawableRes iconRes: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)

    /** The whole text is the translated [textRes], a link in [colorRes] that runs [action]. */
    fun setLinkText(@StringRes textRes: Int, @ColorRes colorRes: Int, action: LinkAction) {
        text = linkText(getTranslationByResId(textRes, context, false), colorRes, action)
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** Shows the translated text of [highlightRes] in bold and the link colour where it stands in the current text. */
    fun makeHighlightedLink(@StringRes highlightRes: Int) {
        val highlighted = getTranslationByResId(highlightRes, context, false)
        highlightText(highlighted, bold = true)
        val start = text.indexOf(highlighted)
        if (highlighted.isEmpty() || start < 0) return
        text = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(linkTextColors.defaultColor), start, start + highlighted.length, 0)
        }
    }

    private fun linkText(linkText: String, @ColorRes colorRes: Int, action: LinkAction): SpannableString =
        SpannableString(linkText).apply {
            setSpan(ClickableLinkSpan(ContextActionRunner(action, this@RemoteTextView)), 0, length, 0)
            setSpan(ForegroundColorSpan(context.getColor(colorRes)), 0, length, 0)
        }
}
