/*
 * Takes over both outcomes of the card image's Glide request, so the fragment rather than Glide's
 * target decides what the card shows.
 */
package ui.scratchcard

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource

import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Image request listener that shows the loaded drawable on the card unless the view model's
 * `scratchPending` flag is set.
 */
class ScratchcardImageListener(
    private val fragment: ScratchcardFragment
) : RequestListener<Drawable> {
    /**
     * Returning true marks the failure handled, so Glide does not pass it on to the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (!fragment.viewModel.scratchPending) {
            fragment.binding.cardImage.setImageDrawable(resource)
        }
        // Returning true also keeps Glide from setting the drawable on the target, so only the
        // line above ever shows it.
        return true
    }
}
