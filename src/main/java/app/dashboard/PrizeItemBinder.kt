/*
 * Binds one prize-game card from the holder's PrizeWinningGameData. It optionally fixes the card
 * width, registers an analytics hit box and loads the image with Glide. Consent picks the layout:
 * consented items show the consented group and the middle line, while others show the
 * not-consented group and a pwg_start_at line. That line carries campaignDateTo, formatted with
 * the dateFormatDdMMyyyy pattern resource. Taps go through PrizeItemClickListener to onClick.
 */
package app.dashboard

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

import hu.jalbenex.core.R
import analytics.AnalyticsManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import app.di.createDateFormat
import app.di.formatResource
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import app.ext.ViewUtils
import clicks.setClickListener

class PrizeItemBinder(
    private val itemWidth: Int?,
    private val container: View,
    private val holder: AdapterDelegateViewHolder<*>,
    private val analyticsManager: AnalyticsManager,
    private val imageView: ImageView,
    private val consentedGroup: View,
    private val notConsentedGroup: View,
    private val titleView: TextView,
    private val firstLineView: TextView,
    private val secondLineView: TextView,
    private val onClick: (PrizeWinningGameData) -> Unit
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        // A null width keeps the layout's own width; PrizeListBinder passes a width only when the
        // list holds more than one game.
        itemWidth?.let { container.layoutParams = container.layoutParams.apply { width = it } }
        val item = holder.item as PrizeWinningGameData
        // Comparing with true treats a null consent as not consented.
        val isConsented = item.consented == true
        analyticsManager.registerHitBox(holder.itemView, ItemHitBoxCallback())

        val context = holder.context
        Glide.with(context)
            .load(item.imageUrl)
            .into(imageView)
        consentedGroup.visibility = if (isConsented) View.VISIBLE else View.GONE
        notConsentedGroup.visibility = if (!isConsented) View.VISIBLE else View.GONE
        titleView.text = item.campaignName
        firstLineView.visibility = if (!isConsented) View.VISIBLE else View.GONE
        secondLineView.visibility = if (isConsented) View.VISIBLE else View.GONE
        if (isConsented) {
            secondLineView.text = item.middleLine
        } else {
            val formatter = createDateFormat(context, R.string.dateFormatDdMMyyyy)
            firstLineView.text = formatResource(R.string.pwg_start_at, context,
                formatter.format(item.campaignDateTo)
            )
        }
        container.setClickListener(PrizeItemClickListener(onClick, holder))

        ViewUtils.setOutline(container)
    }
}
