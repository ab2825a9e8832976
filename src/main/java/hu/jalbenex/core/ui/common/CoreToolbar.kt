package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di.formatResource
import app.ext.AttributeUtils
import hu.jalbenex.core.R

/**
 * The screens' top bar: a left (back/navigation) icon, a centred title from the remote translations
 * (android:text="@string/key" in XML, or [setTitle]) and an optional right action icon.
 */
open class CoreToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()

    val leftIcon: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.core_toolbar_back_arrow)
        scaleType = ImageView.ScaleType.CENTER
    }

    val titleText: RemoteTextView = RemoteTextView(context).apply { gravity = Gravity.CENTER }

    val rightIcon: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        visibility = GONE
    }

    /** A text action at the right end (e.g. "Clear all"); empty until a text is set. */
    val rightText: RemoteTextView = RemoteTextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
    }

    init {
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(leftIcon, LayoutParams(iconSize, iconSize, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightIcon, LayoutParams(iconSize, iconSize, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        if (!isInEditMode) with(AttributeUtils) { attrs?.readTextAttribute(context) { titleText.text = it } }
    }

    fun setTitle(@StringRes titleRes: Int) = titleText.setTextRemote(titleRes)

    fun setTitleRemote(@StringRes titleRes: Int) = setTitle(titleRes)

    fun setTitleText(@StringRes titleRes: Int) = setTitle(titleRes)

    fun setTitleRes(@StringRes titleRes: Int) = setTitle(titleRes)

    fun setTitle(title: CharSequence?) {
        titleText.text = title
    }

    /** The title from the translated format string [titleRes] filled with [formatArgs]. */
    fun setFormattedTitle(@StringRes titleRes: Int, vararg formatArgs: Any?) {
        titleText.text = formatResource(titleRes, context, *formatArgs)
    }

    /** Shows [drawableRes] as the left icon; a tap runs [onClick]. */
    fun setLeftIcon(@DrawableRes drawableRes: Int, onClick: () -> Unit) {
        leftIcon.setImageResource(drawableRes)
        leftIcon.visibility = VISIBLE
        leftIcon.setOnClickListener { onClick() }
    }

    fun setNavigation(@DrawableRes resId: Int, onNavigationClick: () -> Unit) = setLeftIcon(resId, onNavigationClick)

    fun setNavigationIcon(@DrawableRes resId: Int, onNavigationClick: () -> Unit) = setLeftIcon(resId, onNavigationClick)

    fun setNavigationAction(@DrawableRes resId: Int, onNavigationClick: () -> Unit) = setLeftIcon(resId, onNavigationClick)

    fun setNavigationButton(@DrawableRes resId: Int, onNavigationClick: () -> Unit) = setLeftIcon(resId, onNavigationClick)

    /** Shows [drawableRes] as the right icon; a tap runs [onClick]. */
    fun setRightIcon(@DrawableRes drawableRes: Int, onClick: () -> Unit) {
        rightIcon.setImageResource(drawableRes)
        rightIcon.visibility = VISIBLE
        rightIcon.setOnClickListener { onClick() }
    }

    fun setRightAction(@DrawableRes drawableRes: Int, onClick: () -> Unit) = setRightIcon(drawableRes, onClick)

    fun setActionIcon(@DrawableRes drawableRes: Int, onClick: () -> Unit) = setRightIcon(drawableRes, onClick)

    fun setRightIconAction(@DrawableRes drawableRes: Int, onClick: () -> Unit) = setRightIcon(drawableRes, onClick)

    fun setRightIconButton(@DrawableRes drawableRes: Int, onClick: () -> Unit) = setRightIcon(drawableRes, onClick)

    fun setRightIconListener(@DrawableRes drawableRes: Int, onClick: () -> Unit) = setRightIcon(drawableRes, onClick)
}
