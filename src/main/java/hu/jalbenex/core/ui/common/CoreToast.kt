package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.di.getTranslationByResId
import hu.jalbenex.core.R

/**
 * The inline message banner of the screens: hidden until one of the show calls; it then shows its message
 * (a translated string resource or a ready text) in the error, info or success colours, hides itself after
 * [duration] ms (then onCloseTimeoutCallback runs) or when tapped (then onCloseCallback runs).
 */
open class CoreToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

    val titleText: RemoteTextView = RemoteTextView(context).apply { isHideIfEmpty = true }
    val messageText: RemoteTextView = RemoteTextView(context)

    private var onCloseCallback: (() -> Unit)? = null
    private val hideAfterTimeout = Runnable { close(timedOut = true) }
    private var onCloseTimeoutCallback: (() -> Unit)? = null

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(titleText)
            addView(messageText)
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        visibility = GONE
        setOnClickListener { close(timedOut = false) }
    }

    fun show(@StringRes resId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        show(getTranslationByResId(resId, context, false), onCloseTimeoutCallback, onCloseCallback)

    fun show(message: String, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        display(null, message, R.color.core_toast_error_background, onCloseTimeoutCallback, onCloseCallback)

    /** A title and a message; [onCloseCallback] runs when the toast is tapped away. */
    fun show(@StringRes titleRes: Int, @StringRes messageRes: Int, onCloseCallback: (() -> Unit)?) =
        display(
            getTranslationByResId(titleRes, context, false),
            getTranslationByResId(messageRes, context, false),
            R.color.core_toast_error_background,
            null,
            onCloseCallback,
        )

    fun showError(@StringRes customMessageId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        show(customMessageId, onCloseTimeoutCallback, onCloseCallback)

    fun showErrorMessage(@StringRes resId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        show(resId, onCloseTimeoutCallback, onCloseCallback)

    fun error(@StringRes resId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        show(resId, onCloseTimeoutCallback, onCloseCallback)

    fun errorToast(@StringRes resId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        show(resId, onCloseTimeoutCallback, onCloseCallback)

    fun showMessage(@StringRes resId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        showMessage(getTranslationByResId(resId, context, false), onCloseTimeoutCallback, onCloseCallback)

    fun showMessage(message: String, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        display(null, message, R.color.core_toast_info_background, onCloseTimeoutCallback, onCloseCallback)

    fun showMessageRes(@StringRes resId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        showMessage(resId, onCloseTimeoutCallback, onCloseCallback)

    fun showText(message: String, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        showMessage(message, onCloseTimeoutCallback, onCloseCallback)

    fun showInfoSuccessToast(@StringRes resId: Int, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        showInfoSuccessToast(getTranslationByResId(resId, context, false), onCloseTimeoutCallback, onCloseCallback)

    fun showInfoSuccessToast(message: String, onCloseTimeoutCallback: (() -> Unit)? = null, onCloseCallback: (() -> Unit)? = null) =
        display(null, message, R.color.core_toast_success_background, onCloseTimeoutCallback, onCloseCallback)

    fun hide() {
        removeCallbacks(hideAfterTimeout)
        onCloseTimeoutCallback = null
        onCloseCallback = null
        visibility = GONE
    }

    fun dismiss() = hide()

    private fun display(
        title: String?,
        message: String,
        @ColorRes backgroundColor: Int,
        onCloseTimeoutCallback: (() -> Unit)?,
        onCloseCallback: (() -> Unit)?,
    ) {
        removeCallbacks(hideAfterTimeout)
        titleText.text = title.orEmpty()
        titleText.isVisible = !title.isNullOrEmpty()
        messageText.text = message
        setBackgroundColor(context.getColor(backgroundColor))
        titleText.setTextColor(context.getColor(R.color.core_toast_text))
        messageText.setTextColor(context.getColor(R.color.core_toast_text))
        this.onCloseTimeoutCallback = onCloseTimeoutCallback
        this.onCloseCallback = onCloseCallback
        visibility = VISIBLE
        bringToFront()
        postDelayed(hideAfterTimeout, duration.toLong())
    }

    private fun close(timedOut: Boolean) {
        val callback = if (timedOut) onCloseTimeoutCallback else onCloseCallback
        hide()
        callback?.invoke()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideAfterTimeout)
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0

        /** How long a toast stays on screen, in ms. */
        @JvmField
        val duration = 4000
    }
}
