/*
 * Fills a recent-activity row from holder.item, which must be a UserActivity. It sets the icon,
 * the title colour, the formatted time, a subtitle chosen by priority with an optional country
 * line, and the amount with its unit word. It then decides which of those views stay visible and
 * wires the separator view for clicks and shared-element transitions.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.UserActivity
import app.di.createDateFormat
import app.di.getTranslation
import app.di.getTranslationByResId
import app.di.MoneyFormatter
import app.di.TypefaceSpan
import theme.resolveAttributeResourceId
import util.setTextOrHide
import clicks.bindClick

class UserActivityBinder(
    private val views: ActivityViewHolder,
    private val holder: ItemViewHolder
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        val item = holder.item as UserActivity

        // Without an activity type the icon resource is 0, which clears the image.
        views.iconView.setImageResource(item.activityType?.activityIcon ?: 0)

        val title = item.activityType?.run {
            activityTitle
        }

        views.titleView.run {
            setTextRemote(title)
            // The default colour is set on every bind so that a recycled row does not keep the
            // error colour.
            setTextColor(ContextCompat.getColor(holder.context, R.color.textColor))
            if (item.activityType?.isError == true)
                setTextColor(ContextCompat.getColor(holder.context, R.color.moneyCampaignOfferCItemTextColor))
        }

        val date = createDateFormat(holder.context, R.string.time_format_short).format(item.date)
        views.amountView.setTextOrHide(date)

        // The subtitle is chosen by priority. First comes the formatted paid amount, when that is
        // enabled and both currency and amount exist. Next comes subTitle when its flag is set,
        // where an empty subTitle gives null. Last comes the translated type subtitle, and
        // otherwise the result is null.
        var subtitle: CharSequence? = when {
            item.activityType?.showPaidAmount == true && item.transactionCurrency != null && item.transactionAmount != null ->
                MoneyFormatter.format(
                    item.transactionAmount,
                    item.transactionCurrency,
                    holder.context
                )
            item.isSubTitleFieldShouldBeUsed -> item.subTitle.takeIf { it.isNotEmpty() }
            else -> item.activityType?.activitySubtitle?.let { getTranslationByResId(it, holder.context, false) }
        }
        // A country copy appends a translated line set in the textMedium font across its full
        // length; if the font cannot be resolved, the line stays plain.
        item.transactionCountryDisplayCopy?.run {
            val transactionCountry = holder.context.getTranslation(this, false)
            val builder = SpannableString(transactionCountry)
                .apply {
                    val typeFace = ResourcesCompat.getFont(holder.context,
                        holder.context.resolveAttributeResourceId(R.attr.textMedium)
                    )
                    if (typeFace != null) setSpan(TypefaceSpan(typeFace), 0, transactionCountry.length, 0)
                }
            subtitle = SpannableStringBuilder()
                .apply {
                    if (subtitle != null) {
                        // The template turns the earlier subtitle into plain text, so only the
                        // country keeps a span; for example, subtitle X and country Y give X, a
                        // line break, then Y in the medium font.
                        append("$subtitle\n")
                    }
                    append(builder)
                }
                .let(::SpannedString)
        }

        views.subtitleView.setTextOrHide(subtitle)

        item.amount.let {
            views.dateView.apply {
                setTextOrHide(it)
            }
        }
        // Only an amount of exactly "+1" or "-1" picks the singular unit string; "1", "+2" or "-3"
        // pick the plural one.
        item.unit.run {
            getTranslationByResId(
                if (item.amount == "+1" || item.amount == "-1") singularRes else stringRes,
                holder.context,
                false
            )
        }.let {
            views.priceView.apply { setTextOrHide(it) }
        }
        // A missing activity type counts as having a value; these assignments run after
        // setTextOrHide, so they set the final visibility of both views.
        val value = item.activityType?.hasActivityValue ?: true

        views.dateView.isVisible = value
        views.priceView.isVisible = value

        views.buttonView.isVisible = item.hasDetailScreen()
        views.separatorView.apply {
            transitionName = item.transitionName
            bindClick(RecentActivityClickListener(item, views))
        }
    }
}
