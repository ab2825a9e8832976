/*
 * Bundles the Android string resource ids for a consent prompt's description, button and link
 * text; PERSONAL is the only entry.
 */
package hu.jalbenex.core.domain.model.badge

import hu.jalbenex.core.R

enum class ConsentDetails(
    val description: Int,
    val buttonText: Int,
    val linkText: Int
) {
    PERSONAL(
        description = R.string.loyalty_account_consent_info_share_personal,
        buttonText = R.string.loyalty_account_consent_allow_button_personal,
        linkText = R.string.loyalty_account_consent_browser_link_personal
    )
}
