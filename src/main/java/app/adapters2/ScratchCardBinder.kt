/*
 * Binds a scratch card row. It warms the image cache for the card icon, registers the row for
 * offer tracking, sets the row's bottom margin from a dp value, shows the expiry date and routes
 * container clicks to the item callback. Every step reads holder.item as ScratchCardData, so any
 * other item type throws.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.HitBoxTracker
import app.di.createDateFormat
import app.di.formatResource
import clicks.bindClick
import com.bumptech.glide.Glide
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.math.roundToInt

class ScratchCardBinder(
    private val holder: ItemViewHolder,
    private val clickHelper: HitBoxTracker,
    private val expiryView: RemoteTextView,
    private val container: ConstraintLayout,
    private val location: BaseOfferEvent.Location,
    private val bottomMargin: Float,
    private val onItemClick: (ScratchCard, View, Int?) -> Unit
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        ((holder.item as ScratchCardData).scratchCard.iconUrl).let {
            // A null icon URL skips preloading; preload only fills Glide's cache and displays
            // nothing.
            if (it != null) {
                Glide.with(holder.context)
                    .load(it)
                    .preload()
            }
        }
        clickHelper.registerHitBox(
            holder.itemView,
            ScratchCardEventProvider(holder, location)
        )

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Converts the dp value to pixels; for example, 8.5 dp at density 1.5 gives 12.75,
            // which rounds to 13 px.
            val bottomMarginPx = holder.context.resources.displayMetrics.let {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this@ScratchCardBinder.bottomMargin, it)
            }
            // The qualifier picks the params field, because the binder's own bottomMargin property
            // has the same name.
            this@apply.bottomMargin = bottomMarginPx.roundToInt()
        }
        // The params were changed in place, so a layout pass is requested for the new margin to
        // take effect.
        holder.itemView.requestLayout()

        val expiryDate = createDateFormat(holder.context, R.string.date_format_short)
            .format((holder.item as ScratchCardData).scratchCard.campaignDateTo)

        expiryView.text =
            formatResource(R.string.scratch_card_expiry_date, holder.context, expiryDate)
        // Clicks are bound to the container, not to the whole item view.
        container.bindClick(ScratchCardClickListener(holder, onItemClick))
    }

}
