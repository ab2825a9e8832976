/*
 * Fills a tier row from the holder's item, cast to ZenviZaFirstFragment.TierItem: the title gets
 * the tier's name resolved with the holder's context, the subtitle gets the points text and the
 * image gets the item's icon.
 */
package zenviza

import fuelamount.adapter.ItemViewHolder
import android.widget.ImageView
import android.widget.TextView
import hu.jalbenex.core.ui.zenviza.ZenviZaFirstFragment

class FuelTypeTextBinder(
    private val scope: ItemViewHolder<*>,
    private val imageView_iconImage: ImageView,
    private val textView_title: TextView,
    private val textView_subtitle: TextView,
) : Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        with(this) {
            val item = scope.item as ZenviZaFirstFragment.TierItem
            textView_title.text = item.tier.getName(scope.context)
            textView_subtitle.text = item.points
            imageView_iconImage.setImageDrawable(item.icon)
        }
    }
}
