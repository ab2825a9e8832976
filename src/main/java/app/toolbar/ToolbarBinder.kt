/*
 * Fills a CoreToolbar row from its CoreToolbarModel: the title, whether the back icon shows, and
 * an optional right icon. Payloads are ignored, so each call rebinds the whole row. Every cast
 * assumes the row was matched as a CoreToolbarModel; any other item throws ClassCastException.
 */
package app.toolbar

import clicks.ViewClickBinder
import android.view.View
import app.ui.callbacks2.ToolbarBackClickListener
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.CoreToolbarModel
import hu.jalbenex.core.ui.common.CoreToolbar

class ToolbarBinder(private val holder: ItemViewHolder<*>, private val onRightIconClick: () -> Unit) : (List<*>) -> Unit {

    override fun invoke(payloads: List<*>) {
        with(holder.itemView as CoreToolbar) {
            setTitleText((holder.item as CoreToolbarModel).title)
            // With the back button on, the left icon is shown and a ToolbarBackClickListener for
            // this toolbar is bound to it. With it off, the icon is GONE, so it takes no space.
            if ((holder.item as CoreToolbarModel).withBackButton){
                leftIcon.visibility = View.VISIBLE
                ViewClickBinder.bindClick(leftIcon, ToolbarBackClickListener(this))
            } else {
                leftIcon.visibility = View.GONE
            }
            (holder.item as CoreToolbarModel).rightIcon?.let { setRightIcon(drawableRes = it) {onRightIconClick()}}
        }
    }
}
