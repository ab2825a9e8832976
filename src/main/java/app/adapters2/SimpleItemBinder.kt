/*
 * Fills the how-to-earn card on each call with fixed content, the cashback icon and two translated
 * strings, whatever the bound item is. It registers the item view for hit-box tracking and gives
 * the container the same relative screen width as news cards. Container clicks go to a
 * PositionClickListener built from the callback and the holder.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.HitBoxTracker
import app.dashboard.actions.HowToEarnOrBiometricCallback
import app.di.getTranslationByResId
import app.analytics2.VisibilityEvent
import app.promotions.PromotionsActionLambda
import app.util.DimensionConverter
import clicks.bindClick
import app.adapters.AnyItemViewHolder as ItemViewHolder

class SimpleItemBinder(
    private val hitBoxTracker: HitBoxTracker,
    private val holder: ItemViewHolder,
    private val container: View,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val descriptionView: TextView,
    private val clickHandler: HowToEarnOrBiometricCallback
) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        hitBoxTracker.registerHitBox(
            holder.itemView,
            PromotionsActionLambda(holder, 2) as () -> VisibilityEvent,
        )

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val typedValue = TypedValue()

        val context = holder.context

        // This reads the same dimen as NewsItemBinder, so both card kinds share one width. For
        // example, 0.8 on a 1080 px wide screen passes 864 to toPixels.
        context.resources.getValue(R.dimen.dashboard_news_relative_width, typedValue, true)
        container.layoutParams.width = DimensionConverter.toPixels(typedValue.float * screenWidth)

        imageView.setImageResource(R.drawable.ic_cashback)
        titleView.text = getTranslationByResId(R.string.How_to_earn_Title, context, false)
        descriptionView.text =
            getTranslationByResId(R.string.How_to_earn_Card_Description, context, false)

        container.bindClick(PositionClickListener(clickHandler, holder))
    }
}
