/*
 * Displays a remote image in a full-size ImageView with a centred ProgressBar over it, and
 * switches to a drawable resource when the load fails or takes too long. loadImage sets up two
 * guards: a Runnable posted on this view and Glide's own timeout. The Glide listener cancels that
 * Runnable, and pendingTimeout lets the next call cancel the previous timer. The companion's
 * loadIcon works on any ImageView, with no spinner or timer.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** An image loaded from a URL with a spinner while it loads, and a fallback drawable on failure or timeout. */
class IconWithLoadingAndFallbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context)
    private val progress = ProgressBar(context)
    /**
     * Holds the timer of the latest loadImage call only, so a new call can cancel the old one
     * before it fires.
     */
    private var pendingTimeout: Runnable? = null

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The spinner stays hidden until a load with a non-blank URL starts.
        progress.visibility = View.GONE
    }

    fun loadImage(url: String?, @DrawableRes fallbackRes: Int?, timeoutMs: Int) {
        pendingTimeout?.let { removeCallbacks(it) }
        // A null, empty or whitespace-only URL never reaches Glide: the spinner is hidden and the
        // fallback is shown at once.
        if (url.isNullOrBlank()) {
            showFallback(fallbackRes)
            return
        }
        progress.visibility = View.VISIBLE
        val timeout = Runnable { showFallback(fallbackRes) }
        pendingTimeout = timeout
        // For example, timeoutMs 5000 schedules the fallback 5 s later. If the timer fires first,
        // showFallback clears the Glide request, but only when a fallback resource is given.
        postDelayed(timeout, timeoutMs.toLong())
        Glide.with(image).load(url).timeout(timeoutMs).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                removeCallbacks(timeout)
                showFallback(fallbackRes)
                // Returning true marks the failure as handled, so Glide does not apply an error
                // drawable of its own to the target.
                return true
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                removeCallbacks(timeout)
                progress.visibility = View.GONE
                // Returning false lets Glide put the drawable into the ImageView as usual.
                return false
            }
        }).into(image)
    }

    fun loadIcon(url: String?, @DrawableRes fallbackRes: Int?, timeoutMs: Int) = loadImage(url, fallbackRes, timeoutMs)

    private fun showFallback(@DrawableRes fallbackRes: Int?) {
        progress.visibility = View.GONE
        // With a null fallback only the spinner is hidden and the current image stays. Otherwise
        // the request is cleared first, so a late result cannot replace the fallback.
        if (fallbackRes != null) {
            Glide.with(image).clear(image)
            image.setImageResource(fallbackRes)
        }
    }

    companion object {
        @JvmStatic
        fun loadIcon(imageView: ImageView, url: String?, @DrawableRes drawableRes: Int) {
            // The same drawable serves as the placeholder while loading and as the error image.
            Glide.with(imageView).load(url).placeholder(drawableRes).error(drawableRes).into(imageView)
        }
    }
}
