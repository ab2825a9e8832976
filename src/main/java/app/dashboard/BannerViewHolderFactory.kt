package app.dashboard

import android.view.View
import android.widget.TextView
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView

// The views of the dashboard's sticker (BCM) banner.
class BannerViewHolderFactory(itemView: View) {
    val container: View = itemView.findViewById(R.id.sticker_card_container)
    val outlineView: View = itemView.findViewById(R.id.sticker_card_outline)
    val iconView: IconWithLoadingAndFallbackView = itemView.findViewById(R.id.sticker_card_icon)
    val titleText: TextView = itemView.findViewById(R.id.sticker_card_title)
    val validityText: TextView = itemView.findViewById(R.id.sticker_card_validity)

    // Only the animated variant of the banner has it.
    val animatedView: View? = itemView.findViewById(R.id.sticker_card_animated)
}
