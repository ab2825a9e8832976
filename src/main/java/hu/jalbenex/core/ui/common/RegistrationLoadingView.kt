/*
 * Shows a clickable, initially hidden overlay with a spinner above a text line whose fade
 * animation showLoading starts. showNextText advances textIndex through texts and restarts the
 * animation it is given. It acts only while that animation is the one showLoading stored, so
 * hideLoading, which clears the stored animation, ends the cycle. The companion getters give
 * outside code the text view and the current text.
 */
package hu.jalbenex.core.ui.common

import hu.jalbenex.core.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.callbacks2.RegistrationLoadingAnimationListener
import app.ui.callbacks2.SplitTitleProvider

/** Full-screen loading overlay whose text cycles through the parts of R.string.registration_loading_text. */
class RegistrationLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingTextView = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * Built once, on first access, by SplitTitleProvider and then kept.
     */
    private val texts: List<CharSequence> by lazy(SplitTitleProvider(this))
    /**
     * Index into texts; each showLoading resets it to 0.
     */
    private var textIndex = 0
    /**
     * The running fade, also used as the token that showNextText compares against.
     */
    private var animation: Animation? = null

    init {
        // A clickable overlay consumes touches, so the views underneath get none while it shows.
        isClickable = true
        visibility = View.GONE
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(loadingTextView)
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showLoading() {
        visibility = View.VISIBLE
        textIndex = 0
        val fade = AlphaAnimation(0f, 1f).apply {
            duration = 1500L
            repeatMode = Animation.REVERSE
        }
        fade.setAnimationListener(RegistrationLoadingAnimationListener(this, fade))
        animation = fade
        loadingTextView.startAnimation(fade)
    }

    fun hideLoading() {
        // Removing the listener before clearAnimation means the listener is no longer called for
        // this animation.
        animation?.setAnimationListener(null)
        animation = null
        loadingTextView.clearAnimation()
        visibility = View.GONE
    }

    /** Moves to the next text and runs [next] again, unless loading was hidden meanwhile. */
    fun showNextText(next: Animation) {
        // Reference check: an animation from an earlier showLoading, or any call after
        // hideLoading, is ignored.
        if (animation !== next) return
        // With 3 texts the index runs 0, 1, 2, 0. coerceAtLeast(1) keeps the divisor from being
        // zero when the list is empty, leaving the index at 0.
        textIndex = (textIndex + 1) % texts.size.coerceAtLeast(1)
        loadingTextView.startAnimation(next)
    }

    companion object {
        @JvmStatic
        fun getLoadingTextView(v: RegistrationLoadingView): TextView = v.loadingTextView

        /**
         * An index outside texts, for example with an empty list, yields an empty string.
         */
        @JvmStatic
        fun getCurrentLoadingText(v: RegistrationLoadingView): CharSequence = v.texts.getOrElse(v.textIndex) { "" }
    }
}
