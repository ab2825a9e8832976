package app.adapters

import android.view.View
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.profile.BaseProfileBlockData
import profile.ProfileBlockHandler

// A tap on a profile block: opens what the block stands for, growing from the block's view.
class RiveContent(
    private val holder: ItemViewHolder<*>,
    private val onClick: ProfileBlockHandler,
    private val itemView: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(holder.item as BaseProfileBlockData, itemView)
    }
}
