/*
 * Binds one badge tile from the holder's current BadgeItem. It sets the translated title, picks a
 * colour and icon by whether the badge is active, and makes the whole tile clickable.
 */
package badge.ui

import hu.jalbenex.core.R
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.badges.BadgeDetailNavigator
import app.di.getTranslation
import app.ext.isDarkMode
import clicks.bindClick
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus

internal class BadgeItemBinder(
    private val titleView: TextView,
    private val scope: ItemViewHolder,
    private val iconView: ImageView,
    private val itemLayout: ConstraintLayout,
    private val onClick: BadgeDetailNavigator
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        val title = (scope.item as BadgeItem).title
        val context = scope.context
        titleView.text = getTranslation(context, title, false)
        // Only ACTIVE badges get the full-strength colour and a remote image; any other status
        // shows the inactive colour and the oval drawable with no image request.
        if ((scope.item as BadgeItem).status == LoyaltyBadgeStatus.ACTIVE) {
            titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.onSurface
                )
            )
            // Dark mode loads imageDarkMode, otherwise image; the oval drawable shows while
            // loading and again if the load fails.
            Glide.with(context)
                .load(if(context.isDarkMode()) (scope.item as BadgeItem).imageDarkMode else (scope.item as BadgeItem).image)
                .placeholder(R.drawable.oval_background_white)
                .error(R.drawable.oval_background_white)
                .into(iconView)
        } else {
            titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.onSurfaceInactive
                )
            )
            iconView.setImageResource(R.drawable.oval_background_white)
        }
        // The click is bound after both branches, so tiles that are not ACTIVE stay clickable too.
        itemLayout.bindClick(RiveScreenParams(onClick, scope))
    }
}
