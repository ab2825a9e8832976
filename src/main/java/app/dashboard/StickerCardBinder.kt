/*
 * Binds a sticker dashboard item into banner views when invoked; the payload list passed in is not
 * read. Each call reads holder.item, which must be a StickerData or the casts throw, and then sets
 * the validity text, the click listener, the icon and the title.
 */
package app.dashboard

import android.content.Context
import app.dashboard.actions.DashboardCallback
import app.di.createDateFormat
import app.di.formatResource
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.dashboard.StickerData
import java.util.Date
import clicks.setClickListener

class StickerCardBinder(
    private val holder: ItemViewHolder,
    private val binding: BannerViewHolderFactory,
    private val listener: DashboardCallback,
) : (List<Any?>) -> Unit {
    private fun formatDate(context: Context, dateMillis: Long): String {
        // The date pattern comes from a fixed resource id, resolved against the holder's context.
        return createDateFormat(context, 2132017850).format(Date(dateMillis))
    }

    override fun invoke(p1: List<Any?>) {
        binding.validityText.text = formatResource(2132017944, holder.context, formatDate(holder.context, (holder.item as StickerData).sticker.validityDate))
        binding.container.setClickListener(BannerClickListener(listener, holder))
        binding.iconView.loadIcon((holder.item as StickerData).sticker.iconUrl, null, 10000)
        binding.titleText.text = (holder.item as StickerData).sticker.title
    }
}
