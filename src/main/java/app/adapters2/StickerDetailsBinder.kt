/*
 * Fills a sticker row from the holder's Sticker on each bind. It sets the title and subtitle, puts
 * the collected count and the validity date into string resources, and loads two icons by URL. It
 * then posts an outline runnable for the item.
 */
package app.adapters2

import hu.jalbenex.core.R
import app.di.createDateFormat
import app.di.formatResource
import app.ui.binding.StickerBinding
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import java.util.Date
import kotlin.Unit

class StickerDetailsBinder(
    private val binding: StickerBinding,
    private val holder: ItemViewHolder
) : Function1<List<Any?>, Unit> {
    override fun invoke(params: List<Any?>) {
        binding.titleText.text = (holder.getItem() as Sticker).detailsTitle
        binding.subtitleText.text = (holder.getItem() as Sticker).detailsSubTitle
        // The collected count goes into the sticker_status string through formatResource.
        binding.collectedText.text = formatResource(R.string.sticker_status, holder.context, *arrayOf((holder.getItem() as Sticker).collectedStickers)
        )
        // validityDate is wrapped in java.util.Date, so it is read as epoch milliseconds. It is
        // formatted with the date_format_validity pattern before it goes into valid_date.
        binding.validityText.text = formatResource(R.string.valid_date, holder.context, *arrayOf(
                createDateFormat(holder.context, R.string.date_format_validity)
                    .format(Date((holder.getItem() as Sticker).validityDate))
            ))
        // The sticker icon has no fallback drawable. The brand icon below falls back to a bundled
        // logo.
        binding.iconView.loadImage((holder.getItem() as Sticker).iconUrl, null, 10000)
        binding.brandIconView.loadImage((holder.getItem() as Sticker).brandIconUrl, R.drawable.mol_logo_24_px, 10000)
        // The runnable is posted to the item view's queue, so it runs after this bind returns
        // rather than during it.
        holder.itemView.post(ItemOutlineRunnable(holder))
    }
}
