/*
 * Packs three unrelated callbacks into one function object, chosen by mode. Mode 0 looks up the
 * current navigation graph id in a map of class names and stores the loaded class on the activity.
 * Mode 1 tints and sizes the holder's icon from its credit item. Any other mode finds a credit
 * card's views and binds them through ChallengeItemBinder.
 */
package app.main

import android.graphics.PorterDuff
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binders.ChallengeItemBinder
import normevel.CardSelectionToggler
import app.adapters.AnyItemViewHolder
import app.ext.ViewUtils
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.common.RemoteTextView
import java.util.HashMap

class MainLambda(
    val target: Any,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val map = input as HashMap<Int, String>
                val activity = target as MainActivity
                // Nothing changes when there is no controller or the graph id has no entry;
                // Class.forName throws if the stored name cannot be loaded.
                activity.navControllerLiveData?.value?.let { navController ->
                    map[navController.graph.id]?.let { className ->
                        activity.currentActivityClass = Class.forName(className)
                    }
                }
            }
            1 -> {
                val holder = target as AnyItemViewHolder
                (holder.itemView as ImageView).also {
                    // Only a credit that is pending and not finished gets the list-label color;
                    // finished or non-pending credits use the primary text color.
                    val colorRes = if (!(holder.item as ChallengeItem.Credit).finished && (holder.item as ChallengeItem.Credit).pending) {
                        R.color.listLabelText
                    } else {
                        R.color.textPrimary
                    }
                    it.setColorFilter(ContextCompat.getColor(holder.context, colorRes), PorterDuff.Mode.SRC_IN)
                    // Finished credits cap the icon at 8 dp on each side, converted to pixels.
                    if ((holder.item as ChallengeItem.Credit).finished) {
                        it.setMaxWidth(ViewUtils.dpToPx(8))
                        it.setMaxHeight(ViewUtils.dpToPx(8))
                    }
                }
            }
            else -> {
                // This branch takes the holder from input and the toggler from target, whereas
                // mode 1 takes its holder from target and ignores input.
                val holder = input as AdapterDelegateViewHolder<ChallengeItem.Credit>
                val cardSelectionToggler = target as CardSelectionToggler
                val layout = holder.findViewById<ConstraintLayout>(R.id.layout)
                val icon = holder.findViewById<ImageView>(R.id.icon)
                val title = holder.findViewById<RemoteTextView>(R.id.title)
                val subtitle = holder.findViewById<RemoteTextView>(R.id.subtitle)
                val checkbox = holder.findViewById<CheckBox>(R.id.checkbox)
                ViewUtils.setOutline(layout)
                holder.bind(ChallengeItemBinder(icon, holder, title, subtitle, checkbox, layout, cardSelectionToggler))
            }
        }
    }
}
