package app.ui.listeners

import hu.jalbenex.core.R
import app.ext.setOutline
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.GarnoDexItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class GarnoDexAdapterDelegate(private val onOfferClick: (String, Int, String) -> Unit) : (AdapterDelegateViewHolder<GarnoDexItem>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<GarnoDexItem>) = with(holder) {
        val image: ImageView = findViewById(R.id.offerImage)
        val title: TextView = findViewById(R.id.offerTitle)
        val description: TextView = findViewById(R.id.offerDescription)
        val teaserOverlay: View = findViewById(R.id.teaserOverlay)
        val expiryBadge: ViewGroup = findViewById(R.id.offerExpiryBadge)

        itemView.setOutline(action = CornerRadiusConfigurer(this))

        bind(GarnoDexBinder(this, image, title, description, teaserOverlay, expiryBadge, onOfferClick))
    }
}
