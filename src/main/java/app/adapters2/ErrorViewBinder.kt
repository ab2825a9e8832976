/*
 * Finds the title, subtitle and icon views of an error row and registers an ErrorViewUpdater that
 * holds them together with the holder.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import android.widget.TextView
import app.adapters.AnyItemViewHolder as ItemViewHolder

internal class ErrorViewBinder : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val titleTv = holder.findView(R.id.title) as TextView
        val subTitleTv = holder.findView(R.id.subtitle) as TextView
        val imageView = holder.findView(R.id.icon) as ImageView

        holder.bind(
            ErrorViewUpdater(holder, imageView, titleTv, subTitleTv)
        )
    }
}
