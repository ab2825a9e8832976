package zenviza

import fuelamount.adapter.ItemViewHolder
import android.widget.ImageView
import android.widget.TextView

class FuelTypeAdapterBinder : Function1<ItemViewHolder, Unit> {
    override fun invoke(itemViewHolder: ItemViewHolder) {
        with(this) {
            val textView_title = itemViewHolder.findView(2131364026) as TextView
            val textView_subtitle = itemViewHolder.findView(2131363405) as TextView
            val imageView_iconImage = itemViewHolder.findView(2131362904) as ImageView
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
