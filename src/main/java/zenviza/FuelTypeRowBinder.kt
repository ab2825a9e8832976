/*
 * Fills one fuel-type row from the holder's item, which must be a ZenviZaSecondFragment.FuelType,
 * or each cast throws ClassCastException. It first rebuilds the container's layout params so that
 * the item sets the top margin. It then fills in the localized title and quantity, the icon, and
 * the ready-made points text with its color.
 */
package zenviza

import fuelamount.adapter.ItemViewHolder
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ext.dpToPx
import app.ext.getLocalizedString

class FuelTypeRowBinder(
    private val container: ConstraintLayout,
    private val textView_title: TextView,
    private val fragment: ZenviZaSecondFragment,
    private val scope: ItemViewHolder<*>,
    private val imageView_icon: ImageView,
    private val textView_points: TextView,
    private val textView_savedPoints: TextView,
) : Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        with(this) {
            // Width and height are copied from the current params. Left, right and bottom margins
            // are copied only when those params carry margins; otherwise they become 0.
            val layoutParams_ = LinearLayout.LayoutParams(
                container.getLayoutParams().width,
                container.getLayoutParams().height
            )
            layoutParams_.leftMargin =
                (container.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0
            layoutParams_.rightMargin =
                (container.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.rightMargin
                    ?: 0
            layoutParams_.bottomMargin =
                (container.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0
            // The top margin comes from the item in dp, so an item with marginTop 24 gets
            // 24.dpToPx() pixels and one with 0 gets no gap.
            layoutParams_.topMargin =
                (scope.item as ZenviZaSecondFragment.FuelType).marginTop.dpToPx()
            // Assigning a new params object through setLayoutParams makes the container pick up
            // the changed margins.
            container.setLayoutParams(layoutParams_)
            textView_title.text = fragment.getLocalizedString(
                (scope.item as ZenviZaSecondFragment.FuelType).title,
                false,
            )
            imageView_icon.setImageDrawable((scope.item as ZenviZaSecondFragment.FuelType).icon)
            textView_points.text = fragment.getLocalizedString(
                (scope.item as ZenviZaSecondFragment.FuelType).quantity,
                false,
            )
            textView_savedPoints.text =
                (scope.item as ZenviZaSecondFragment.FuelType).points
            // The item's color is a resource id, so it is resolved to a color value with the
            // holder's context before being applied.
            textView_savedPoints.setTextColor(
                ContextCompat.getColor(
                    scope.context,
                    (scope.item as ZenviZaSecondFragment.FuelType).color
                )
            )
        }
    }
}
