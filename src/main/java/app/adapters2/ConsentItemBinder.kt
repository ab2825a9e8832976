/*
 * Fills a consent card whenever its binder is called. It registers the card for hit-box tracking,
 * makes it full-span in staggered grids, and sets the image and translated texts from the
 * PersonalizedConsentConfig. The start button and the close icon each get a listener built from
 * the same tracker and config, paired with the optional dismiss callback and the close callback
 * respectively.
 */
package app.adapters2

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics2.HitBoxTracker
import app.di.getTranslationByResId
import clicks.bindClick
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.delegate.PersonalizedConsentConfig
import rewards.ui.ConsentCloseCallback
import rewards.ui.ConsentDismissCallback
import rewards.ui.ConsentHitBoxCallback

class ConsentItemBinder(
    private val adapter: HitBoxTracker,
    private val holder: ItemViewHolder,
    private val imageView: ImageView,
    private val config: PersonalizedConsentConfig,
    private val titleView: TextView,
    private val descriptionView: TextView,
    private val buttonView: TextView,
    private val closeButton: ImageView,
    private val onDismiss: ConsentDismissCallback?,
    private val onClose: ConsentCloseCallback
) : (List<Any>) -> Unit {

    /**
     * The list parameter is not read, so all content comes from the constructor values and the
     * holder.
     */
    override fun invoke(list: List<Any>) {
        // The whole item view is registered, with a ConsentHitBoxCallback built from the config
        // and the constant 1.
        adapter.registerHitBox(holder.itemView, ConsentHitBoxCallback(config, 1))

        val params = holder.itemView.layoutParams

        // Let the card span every column of a staggered grid.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
        }

        imageView.setImageResource(config.imageResId)

        val context = holder.context

        titleView.text = getTranslationByResId(config.titleResId, context, false)
        descriptionView.text = getTranslationByResId(config.descriptionResId, context, false)
        // The button text is resolved with the button's own context, while the title and
        // description use the holder's context.
        buttonView.text = getTranslationByResId(config.buttonTextResId, buttonView.context, false)

        buttonView.bindClick(
            PersonalizedConsentStartListener(
                adapter,
                config,
                onDismiss
            )
        )
        closeButton.bindClick(
            PersonalizedConsentCloseListener(
                adapter,
                config,
                onClose
            )
        )
    }
}
