/*
 * Fills an error row from the holder's current ErrorView with its icon resource, a translated
 * title and an optional translated subtitle.
 */
package app.adapters2

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.di.getTranslationByResId
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.ErrorView

internal class ErrorViewUpdater(
    private val holder: ItemViewHolder,
    private val imageView: ImageView,
    private val titleTv: TextView,
    private val subTitleTv: TextView
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // In a staggered grid the row is made full span so that it covers every column. Layout
        // params of other layout managers are left unchanged.
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }

        val item = holder.tItem<ErrorView>()
        imageView.setImageResource(item.icon)

        titleTv.text = getTranslationByResId(item.title, holder.context, false)
        // A null subTitle hides the subtitle view and sets its text to null, so a recycled row
        // keeps no stale subtitle.
        subTitleTv.isVisible = item.subTitle != null
        subTitleTv.text = item.subTitle?.let { getTranslationByResId(it, holder.context, false) }
    }
}
