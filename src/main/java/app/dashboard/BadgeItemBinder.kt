package app.dashboard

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
    private val holder: Zd.a_2<*>,
    private val detailView: TextView,
    private val actionView: TextView,
    private val onClick: () -> Unit
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        imageView.setImageResource(config.iconRes)
        titleView.text = config.titleRes.getTranslationByResId(titleView.context, false)
        titleView.setTextColor(k1.a_2.b(titleView.context, config.titleColorRes))
        val subTitleTxt = config.subtitleRes.getTranslationByResId(holder.b, false)
        subtitleView.text = subTitleTxt
        val subTitle2Txt = config.subtitle2Res.getTranslationByResId(holder.b, false)
        detailView.text = subTitle2Txt
        actionView.text = config.actionTextRes.getTranslationByResId(actionView.context, false)
        actionView.setClickListener { onClick() }
    }
}
