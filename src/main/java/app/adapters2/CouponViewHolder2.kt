/*
 * Base class for coupon card holders. On construction it resolves every card subview from the
 * delegate holder into public properties for subclasses to fill, and it prepares an HH:mm time
 * formatter. When both a logo view and a listener list exist, it appends a MileTorState for the
 * logo to that shared list. Whoever owns the list can then pass glow sensor changes to the logo.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.CouponItem
import dialog.CouponClickHandler
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Base view holder for coupon card.
 */
abstract class CouponViewHolder2(
    delegate: ItemViewHolder,
    val scaleListeners: MutableList<GlowSensorChangeListener>?,
    val clickHandler: CouponClickHandler
) : BaseViewHolder<CouponItem>(delegate) {
    val container = delegate.findView<View>(R.id.card_container)
    val valueContainer = delegate.findView<View>(R.id.coupon_card_value_container)
    val actionArea = delegate.findView<View>(R.id.coupon_card_action_area)
    val titleView = delegate.findView<TextView>(R.id.card_title)
    val valueTextView = delegate.findView<TextView>(R.id.coupon_card_value_text)
    val dateView = delegate.findView<TextView>(R.id.card_date)
    val imageView = delegate.findView<ImageView>(R.id.card_image)
    val overlayView = delegate.findView<View>(R.id.coupon_card_image_overlay)
    /**
     * These two lookups use findViewById on itemView, which returns null when the layout lacks the
     * id, and the init block checks the logo for null before using it.
     */
    val cardView = delegate.itemView.findViewById<CardView>(R.id.coupon_logo_container)
    val logoView = delegate.itemView.findViewById<ImageView>(R.id.coupon_logo)
    val separator = delegate.findView<View>(R.id.coupon_card_separator)
    val footer = delegate.findView<View>(R.id.coupon_card_footer)
    val divider = delegate.findView<View>(R.id.coupon_card_divider)
    val timeView = delegate.findView<TextView>(R.id.time)
    /**
     * Locale.getDefault() is read once at construction, so a later locale change does not affect
     * holders that already exist.
     */
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Property initializers run first in declaration order, so logoView is already resolved here,
     * and each constructed holder appends at most one entry.
     */
    init {
        // The logo reacts to glow sensor changes when it is present.
        if (logoView != null && scaleListeners != null) {
            scaleListeners.add(MileTorState(logoView))
        }
    }
}
