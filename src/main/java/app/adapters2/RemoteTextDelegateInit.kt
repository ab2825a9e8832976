/*
 * Prepares a MileTorBadge row from its holder. It looks up the badge text and icon views and
 * installs a MileTorBadgeBinder that receives them along with the given MileTorFilterListener.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.widget.ImageView
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.RemoteTextView

class RemoteTextDelegateInit(private val imageHandler: MileTorFilterListener) : (ItemViewHolder<MileTorBadge>) -> Unit {
    override fun invoke(adapter: ItemViewHolder<MileTorBadge>) {
        val badgeView: RemoteTextView = adapter.findView<RemoteTextView>(R.id.textFilterBadge)
        val iconView: ImageView = adapter.findView<ImageView>(R.id.imageFilterBadge)
        adapter.bind(MileTorBadgeBinder(badgeView, adapter, iconView, imageHandler))
    }
}
