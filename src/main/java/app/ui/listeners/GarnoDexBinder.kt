/*
 * Fills an offer row from the holder's current item. It loads the image with Glide, sets the
 * texts, dims the overlay for teasers, attaches the click handler and shows or hides the expiry
 * badge. The item is read through the holder on each call, so the binding shows whichever item is
 * bound at that moment.
 */
package app.ui.listeners

import clicks.bindClick
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.GarnoDexItem
import com.bumptech.glide.Glide
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class GarnoDexBinder(
    private val viewHolder: ItemViewHolder<GarnoDexItem>,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val descriptionView: TextView,
    private val teaserOverlay: View,
    private val expiryView: ViewGroup,
    private val onOfferClick: (GarnoDexItem, View, Int) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) = with(viewHolder) {
        Glide.with(context).load(item.imageUrl)
            .centerCrop()
            .into(imageView)

        titleView.text = item.title
        descriptionView.text = item.description
        // Teaser items get a 0.4 overlay alpha; all others stay fully opaque.
        teaserOverlay.alpha = if (item.isTeaser) 0.4f else 1f

        itemView.bindClick(GarnoDexClickListener(viewHolder, teaserOverlay, onOfferClick))

        // GONE rather than INVISIBLE, so the badge takes no space on non-expiring offers.
        expiryView.visibility = if (item.isExpiring(context)) View.VISIBLE else View.GONE
    }
}
