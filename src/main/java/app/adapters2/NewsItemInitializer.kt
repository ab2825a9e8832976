/*
 * Prepares news card holders by finding the image, title, description and container views. It
 * registers a NewsItemBinder with those views, the tracker and the click callback.
 * DelegateFactory.createDelegate pairs it with NewsItemMatcher and the card_dashboard_image
 * layout.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.analytics2.HitBoxTracker
import app.dashboard.actions.NewsItemClickCallback
import app.adapters.AnyItemViewHolder as ItemViewHolder

class NewsItemInitializer(
    private val adapter: HitBoxTracker,
    private val clickHandler: NewsItemClickCallback
) : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        val imageView = holder.findView<ImageView>(R.id.card_image)
        val titleView = holder.findView<TextView>(R.id.card_title)
        val descriptionView = holder.findView<TextView>(R.id.card_description)
        val containerView = holder.findView<View>(R.id.card_container)

        holder.bind(
            NewsItemBinder(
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
