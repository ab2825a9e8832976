/*
 * Sets up the how-to-earn card by finding its image, title, description and container views. It
 * outlines the container and registers a SimpleItemBinder that fills those views when the holder
 * is bound.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.HitBoxTracker
import app.dashboard.actions.HowToEarnOrBiometricCallback
import app.ext.ViewUtils
import app.adapters.AnyItemViewHolder as ItemViewHolder

class ImageTextBinder(
    private val adapter: HitBoxTracker,
    private val clickHandler: HowToEarnOrBiometricCallback
) : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        val imageView = holder.findView<ImageView>(R.id.card_image)
        val titleView = holder.findView<TextView>(R.id.card_title)
        val descriptionView = holder.findView<TextView>(R.id.card_description)
        val containerView = holder.findView<View>(R.id.card_container)

        // The outline is applied here once per holder, because SimpleItemBinder only sizes the
        // container and never calls setOutline.
        ViewUtils.setOutline(containerView)

        holder.bind(
            SimpleItemBinder(
                adapter,
                holder,
                containerView,
                imageView,
                titleView,
                descriptionView,
                clickHandler
            )
        )
    }
}
