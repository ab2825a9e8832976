/*
 * Sets up a consent card holder. It finds the image, close button, title, description and button
 * views, then registers a ConsentItemBinder that gets them together with the tracker, the config
 * and both callbacks.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.HitBoxTracker
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.delegate.PersonalizedConsentConfig
import rewards.ui.ConsentCloseCallback
import rewards.ui.ConsentDismissCallback

class ConsentBinder(
    private val adapter: HitBoxTracker,
    private val config: PersonalizedConsentConfig,
    private val onDismiss: ConsentDismissCallback?,
    private val onClose: ConsentCloseCallback
) : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        // The views are resolved here and passed into the binder, so the binder never searches the
        // layout itself.
        val imageView = holder.findView<ImageView>(R.id.consent_card_image)
        val closeButton = holder.findView<ImageView>(R.id.consent_card_close)
        val titleView = holder.findView<TextView>(R.id.card_title)
        val descriptionView = holder.findView<TextView>(R.id.consent_card_description)
        val buttonView = holder.findView<TextView>(R.id.consent_card_button)

        // The dismiss callback may be null and is passed on as is, while the close callback is
        // required.
        holder.bind(
            ConsentItemBinder(
                adapter,
                holder,
                imageView,
                config,
                titleView,
                descriptionView,
                buttonView,
                closeButton,
                onDismiss,
                onClose
            )
        )
    }
}
