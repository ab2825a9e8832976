/*
 * Binds a tier row: it looks up a title text, a subtitle text and an icon image in the holder by
 * resource id, then hands all three to FuelTypeTextBinder, which fills them from the holder's
 * item.
 */
package zenviza

import fuelamount.adapter.ItemViewHolder
import android.widget.ImageView
import android.widget.TextView

class FuelTypeAdapterBinder : Function1<ItemViewHolder<*>, Unit> {
    override fun invoke(itemViewHolder: ItemViewHolder<*>) {
        with(this) {
            val textView_title = itemViewHolder.findView<TextView>(2131364026)
            val textView_subtitle = itemViewHolder.findView<TextView>(2131363405)
            val imageView_iconImage = itemViewHolder.findView<ImageView>(2131362904)
            itemViewHolder.bind(
                FuelTypeTextBinder(
                    itemViewHolder,
                    imageView_iconImage,
                    textView_title,
                    textView_subtitle
                )
            )
        }
    }
}
