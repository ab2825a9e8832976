/*
 * Fills a badge group row from the holder's current BadgeGroup by setting its title, filling a
 * nested list of badge tiles, and choosing which consent UI to show. Two derived values drive the
 * consent part: consentNeeded is set only for a PERSONALIZED group when showConsent is false, and
 * consentDetails is set for any PERSONALIZED group.
 */
package badge.ui

import hu.jalbenex.core.R
import android.view.View
import app.adapters.ClickAdapter
import app.badges.BadgeDetailNavigator
import app.di.getTranslationByResId
import clicks.bindClick
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.badge.ConsentDetails
import hu.jalbenex.core.domain.model.loyalty.BadgeConsentNeeded
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup

internal class BindBadgeGroup(
    private val viewHolder: BadgeGroupViewHolder,
    private val scope: ItemViewHolder
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        val badgeGroup = scope.item as BadgeGroup
        var groupTitle = badgeGroup.groupName
        val context = viewHolder.delegate.context

        // Only the exact names "Trip" and "Purchase" are replaced by translated strings; any other
        // group name is shown as received.
        if (groupTitle == "Trip") {
            groupTitle = getTranslationByResId(R.string.trip, context, false)
        } else if (groupTitle == "Purchase") {
            groupTitle = getTranslationByResId(R.string.purchase, context, false)
        }

        viewHolder.titleView.text = groupTitle

        // A new adapter is built on every bind and replaces whatever adapter the reused nested
        // list held for an earlier group.
        val adapter =
            DelegatesAdapter<List<Any>>(
                ItemDelegate(
                    R.layout.badge_item,
                    BadgeItemPredicate,
                    ClickAdapter(viewHolder.onBadgeClick as BadgeDetailNavigator, 1)
            ))


        viewHolder.itemsView.adapter = adapter
        adapter.items = badgeGroup.badgeList
        // The items are assigned after the adapter is attached, and the change notification makes
        // the list redraw with this group's badges.
        adapter.notifyDataSetChanged()

        val consentNeeded = if (badgeGroup.consent == BadgeConsentNeeded.PERSONALIZED && !viewHolder.showConsent) {
            BadgeConsentNeeded.PERSONALIZED
        } else {
            null
        }
        val consentDetails =  if (badgeGroup.consent == BadgeConsentNeeded.PERSONALIZED) {
            ConsentDetails.PERSONAL
        } else {
            null
        }

        val consentLayout = viewHolder.consentLayout
        val linkView = viewHolder.linkView

        // Example: PERSONALIZED with showConsent false shows the panel with its button;
        // PERSONALIZED with showConsent true shows only the link; any other consent value hides
        // both.
        if (consentNeeded != null) {
            // Always true here, because consentNeeded is only set for PERSONALIZED groups, and
            // those groups also set consentDetails.
            if (consentDetails != null) {
                linkView.visibility = View.GONE
                consentLayout.visibility = View.VISIBLE
                viewHolder.consentText.setText(
                    getTranslationByResId(
                        consentDetails.description,
                        context,
                        false
                    )
                )

                val consentButton = viewHolder.consentButton
                consentButton.setText(
                    getTranslationByResId(
                        consentDetails.buttonText, context, false
                    )
                )

                consentButton.bindClick(
                    ConsentClickListener(
                        viewHolder, consentDetails
                    )
                )
            }
        } else {
            // Both consent views get an explicit visibility on every path, since a reused row may
            // still show another group's consent UI.
            consentLayout.visibility = View.GONE

            if (consentDetails != null) {
                linkView.visibility = View.VISIBLE
                linkView.text =
                    getTranslationByResId(
                        consentDetails.linkText,
                        linkView.getContext(),
                        false
                    )
                linkView.bindClick(
                    ConsentInfoClickListener(
                        viewHolder, consentDetails
                    )
                )
            } else {
                linkView.visibility = View.GONE
            }
        }
    }

}
