/*
 * Creates a SubscriptionItemBinder for each holder, looking up its views once and passing the
 * tracker and click callback through.
 */
package app.adapters2

import hu.jalbenex.core.R
import app.analytics2.HitBoxTracker
import app.dashboard.actions.SubscriptionItemClickCallback
import app.adapters.AnyItemViewHolder as ItemViewHolder

class SubscriptionDelegate(
    private val clickHelper: HitBoxTracker,
    private val onSubscriptionClick: SubscriptionItemClickCallback
) : (ItemViewHolder) -> Unit {
    override fun invoke(p1: ItemViewHolder) {
        // The arguments are positional. The strikethrough view becomes the image container, and
        // the remaining views map in order to image, title, price, discount layout and old price,
        // so reordering them rewires the row.
        p1.bind(
            SubscriptionItemBinder(
                clickHelper, p1,
                p1.findView(R.id.tvStrikethroughRegular), p1.findView(R.id.ivitemSubscriptionStyle),
                p1.findView(R.id.tvItemTitleRegular), p1.findView(R.id.tvTitleMedium),
                p1.findView(R.id.linLayoutDiscountedPrice), p1.findView(R.id.tvOldPriceRegular),
                onSubscriptionClick
            )
        )
    }
}
