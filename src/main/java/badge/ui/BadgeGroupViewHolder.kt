/*
 * Holds what a badge group row needs while binding: the consent flag, the three click callbacks,
 * and the row's title, nested list and consent views. Each view is looked up once through the
 * delegate's findView when the holder is built, so every later bind reuses the same references.
 */
package badge.ui

import hu.jalbenex.core.R
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.BaseDelegateHolder
import app.badges.BadgeDetailNavigator
import app.badges.PersonalConsentDialogHandler
import app.badges.PersonalConsentInfoHandler
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.badge.ConsentDetails
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteTextView

class BadgeGroupViewHolder(
    delegate: ItemViewHolder,
    val showConsent: Boolean,
    onBadgeClick: BadgeDetailNavigator,
    onConsentClick: PersonalConsentDialogHandler,
    onConsentInfoClick: PersonalConsentInfoHandler
) : BaseDelegateHolder<BadgeGroup>(delegate) {
    /**
     * Stored as plain function types, which compiles only because the navigator and handler types
     * are function subtypes; BindBadgeGroup casts this value back to BadgeDetailNavigator, which
     * succeeds since it is the navigator passed in.
     */
    val onBadgeClick: (BadgeItem) -> Unit = onBadgeClick
    val onConsentClick: (ConsentDetails) -> Unit = onConsentClick
    val onConsentInfoClick: (ConsentDetails) -> Unit = onConsentInfoClick
    val titleView = delegate.findView<TextView>(R.id.badge_group_title)
    val itemsView = delegate.findView<RecyclerView>(R.id.badge_group_items)
    val consentLayout = delegate.findView<ConstraintLayout>(R.id.badge_group_consent_layout)
    val consentText = delegate.findView<TextView>(R.id.consent_text)
    val consentButton = delegate.findView<CoreButton>(R.id.consent_button)
    val linkView = delegate.findView<RemoteTextView>(R.id.consent_link)
}
