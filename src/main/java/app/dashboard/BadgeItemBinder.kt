/*
 * Fills a badge card on each bind from a fixed DashboardBadgeItemConfig, not from the holder's
 * item. It sets the icon, the translated title and its colour, two translated subtitle lines, and
 * the translated action text, whose taps call onClick.
 */
package app.dashboard

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

import android.widget.ImageView
import android.widget.TextView
import app.di.getTranslationByResId
import hu.jalbenex.core.ui.dashboard.badge.DashboardBadgeItemConfig
import clicks.setClickListener

class BadgeItemBinder(
    private val imageView: ImageView,
    private val config: DashboardBadgeItemConfig,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val holder: AdapterDelegateViewHolder<*>,
    private val detailView: TextView,
    private val actionView: TextView,
    private val onClick: () -> Unit
) : (List<Any?>) -> Unit {
    /**
     * p1 is the adapter's payload list and is never read, so a partial rebind still redraws every
     * field. All four texts are fetched with the third argument false.
     */
    override fun invoke(p1: List<Any?>) {
        imageView.setImageResource(config.iconRes)
        titleView.text = getTranslationByResId(config.titleRes, titleView.context, false)
        titleView.setTextColor(ContextCompat.getColor(titleView.context, config.titleColorRes))
        val subTitleTxt = getTranslationByResId(config.subtitleRes, holder.context, false)
        subtitleView.text = subTitleTxt
        val subTitle2Txt = getTranslationByResId(config.subtitle2Res, holder.context, false)
        detailView.text = subTitle2Txt
        actionView.text = getTranslationByResId(config.actionTextRes, actionView.context, false)
        actionView.setClickListener { onClick() }
    }
}
