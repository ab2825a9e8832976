package app.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.badges.BadgeDetailNavigator
import app.data.AppPreferences
import badge.ui.BadgeItemBinder
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R

// Sets up a list row; [kind] picks which: 0 the profile data block (the customer's name and e-mail), 1 a badge of
// a badge group (opens its details when tapped).
class ClickAdapter(
    private val target: Any,
    private val kind: Int = 0,
) : (ItemViewHolder<*>) -> Unit {
    override fun invoke(holder: ItemViewHolder<*>) {
        when (kind) {
            0 -> {
                val persistentDataSource = target as AppPreferences
                val nameView = holder.findView<TextView>(R.id.profile_data_name)
                val emailView = holder.findView<TextView>(R.id.profile_data_email)
                holder.bind {
                    val customer = persistentDataSource.customer
                    nameView.text = listOfNotNull(customer?.firstName, customer?.lastName).joinToString(" ")
                    emailView.text = customer?.email
                }
            }
            else -> {
                val titleView = holder.findView<TextView>(R.id.badge_item_title)
                val iconView = holder.findView<ImageView>(R.id.badge_item_icon)
                val itemLayout = holder.findView<ConstraintLayout>(R.id.badge_item_layout)
                holder.bind(BadgeItemBinder(titleView, holder, iconView, itemLayout, target as BadgeDetailNavigator))
            }
        }
    }
}
