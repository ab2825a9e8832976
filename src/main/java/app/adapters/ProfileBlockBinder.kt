/*
 * Binds one profile menu row from the holder's current BaseProfileBlockData: transition name, view
 * id, click handling, title, optional subtitle, arrow and icon. The views are looked up by
 * ProfileBlockDelegateBinder and passed in here.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.profile.BaseProfileBlockData
import hu.jalbenex.core.ui.common.RemoteTextView
import profile.ProfileBlockHandler
import strings.StringFormatHelper
import views.ViewClickBinder

class ProfileBlockBinder(
    private val itemView: View,
    private val holder: ItemViewHolder,
    private val titleView: RemoteTextView,
    private val subtitleView: RemoteTextView,
    private val arrowView: View,
    private val iconView: ImageView,
    private val onClick: ProfileBlockHandler
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The argument must be a List, but its contents are not used. All data comes from
        // holder.item, which must be a BaseProfileBlockData.
        value as List<*>
        // Uses the holder's absolute adapter position at bind time, so the name follows the row's
        // current position.
        itemView.transitionName = StringFormatHelper.buildTransitionName(holder.getAbsoluteAdapterPosition(), "TransitionName")
        val data = holder.item as BaseProfileBlockData
        itemView.id = data.menuId
        // Click handling is rebuilt on every bind from the holder, the callback and the row view.
        ViewClickBinder.bindClick(itemView, RiveContent(holder, onClick, itemView))

        val data2 = holder.item as BaseProfileBlockData
        titleView.setTextRemote(data2.title)

        val data3 = holder.item as BaseProfileBlockData
        val subTitle = data3.subTitle
        // 0 and 8 are View.VISIBLE and View.GONE. A null subtitle takes the view out of the
        // layout, and its old text is left untouched.
        val visibility = if (subTitle != null) 0 else 8
        subtitleView.visibility = visibility
        if (subTitle != null) {
            val data4 = holder.item as BaseProfileBlockData
            subtitleView.setTextRemote(data4.subTitle)
        }

        val data5 = holder.item as BaseProfileBlockData
        val arrowVisibility = if (data5.withArrow) 0 else 8
        arrowView.visibility = arrowVisibility

        val data6 = holder.item as BaseProfileBlockData
        val resId = data6.icon
        iconView.setImageResource(resId)
    }
}
