/*
 * Wraps the given holder in a BadgeGroupViewHolder that carries the consent flag and three click
 * handlers. It then passes a BindBadgeGroup built from that wrapper and the same holder to the
 * holder's bind.
 */
package badge.ui

import app.badges.BadgeDetailNavigator
import app.badges.PersonalConsentDialogHandler
import app.badges.PersonalConsentInfoHandler
import app.adapters.AnyItemViewHolder as ItemViewHolder

internal class BadgeGroupDelegate(
    private val showConsent: Boolean,
    private val onBadgeClick: BadgeDetailNavigator,
    private val onConsentClick: PersonalConsentDialogHandler,
    private val onConsentInfoClick: PersonalConsentInfoHandler
) : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        holder.bind(
            BindBadgeGroup(
                BadgeGroupViewHolder(
                    holder, showConsent, onBadgeClick, onConsentClick, onConsentInfoClick
                ),
                holder
            )
        )
    }
}
