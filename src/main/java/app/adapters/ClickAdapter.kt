/*
 * Looks up a row's views when invoked, then hands the per-bind work to holder.bind. target is cast
 * to AppPreferences or BadgeDetailNavigator depending on kind.
 */
package app.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.badges.BadgeDetailNavigator
import app.data.AppPreferences
import app.di.getTranslationByResId
import badge.ui.BadgeItemBinder
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.DayNightMode
import mainscreen.MainMenuClickListener

// Sets up a list row; [kind] picks which: 0 the theme selector block (shows the day/night mode kept, picks another), 1 a badge of
// a badge group (opens its details when tapped).
class ClickAdapter(
    private val target: Any,
    private val kind: Int = 0,
) : (ItemViewHolder<*>) -> Unit {
    override fun invoke(holder: ItemViewHolder<*>) {
        // Any kind other than 0 takes the badge branch, so target must then be a
        // BadgeDetailNavigator or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                // A target of another type fails this cast with ClassCastException.
                val persistentDataSource = target as AppPreferences
                val modeView = holder.findView<TextView>(R.id.theme_selector_mode)
                // The click listener is set on the whole row once, outside the bind action, so it
                // is the same for every item the row shows.
                holder.itemView.setOnClickListener(MainMenuClickListener())
                holder.bind {
                    // When no mode is saved, the row shows SYSTEM. The preference is read again on
                    // every bind, so a changed mode appears at the next bind.
                    val mode = persistentDataSource.selectedDayNightMode ?: DayNightMode.SYSTEM
                    modeView.text = getTranslationByResId(mode.stringResource, holder.context, false)
                }
            }
            else -> {
                val titleView = holder.findView<TextView>(R.id.badge_item_title)
                val iconView = holder.findView<ImageView>(R.id.badge_item_icon)
                val itemLayout = holder.findView<ConstraintLayout>(R.id.badge_item_layout)
                // Badge binding is left to BadgeItemBinder, which gets the looked-up views, the
                // holder and the navigator.
                holder.bind(BadgeItemBinder(titleView, holder, iconView, itemLayout, target as BadgeDetailNavigator))
            }
        }
    }
}
