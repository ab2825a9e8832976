/*
 * Prepares an offer row once per view holder. It looks up the image, title, description, overlay
 * and expiry badge views, shapes the row outline, then registers a binder that fills those views
 * from the bound item on each bind pass.
 */
package app.ui.listeners

import hu.jalbenex.core.R
import app.ext.setOutline
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.GarnoDexItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class GarnoDexAdapterDelegate(private val onOfferClick: (GarnoDexItem, View, Int) -> Unit) : (ItemViewHolder<GarnoDexItem>) -> Unit {

    override fun invoke(holder: ItemViewHolder<GarnoDexItem>) = with(holder) {
        val image: ImageView = findView(R.id.offerImage)
        val title: TextView = findView(R.id.offerTitle)
        val description: TextView = findView(R.id.offerDescription)
        val teaserOverlay: View = findView(R.id.teaserOverlay)
        val expiryBadge: ViewGroup = findView(R.id.offerExpiryBadge)

        // The configurer gets this holder so it can read the pill radius from the holder's
        // context.
        itemView.setOutline(action = CornerRadiusConfigurer(this))

        bind(GarnoDexBinder(this, image, title, description, teaserOverlay, expiryBadge, onOfferClick))
    }
}
