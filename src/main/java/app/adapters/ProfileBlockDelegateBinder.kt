/*
 * Setup for one profile menu row holder. It finds the title, subtitle, arrow and icon views by id
 * on the given holder, then registers through holder.bind a ProfileBlockBinder that holds those
 * views and the click callback.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView
import profile.ProfileBlockHandler

class ProfileBlockDelegateBinder(
    private val callback: ProfileBlockHandler
) : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        val holder = value as ItemViewHolder
        val itemView = holder.itemView
        val titleView = holder.findView<RemoteTextView>(2131364049)
        val subtitleView = holder.findView<RemoteTextView>(2131363827)
        val arrowView = holder.findView<View>(2131363228)
        val iconView = holder.findView<ImageView>(2131362904)

        holder.bind(
            ProfileBlockBinder(itemView, holder, titleView, subtitleView, arrowView, iconView, callback)
        )
    }
}
