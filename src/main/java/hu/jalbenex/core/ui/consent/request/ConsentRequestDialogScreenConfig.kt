/*
 * Bundles, for each consent type, the string resources the request dialog shows, plus a
 * ScreenName, in a Serializable form. The three constants differ only in their title, description,
 * consent title and consent description. The cancel text, the consentTitle2 resource and
 * MARKETING_CONSENTS are the same in all three, so a new constant must supply all seven values in
 * this order.
 */
package hu.jalbenex.core.ui.consent.request

import androidx.annotation.StringRes
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable

// Texts of the dialog that asks again for a consent left unchecked on the promotions screen.
enum class ConsentRequestDialogScreenConfig(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val consentTitle: Int,
    @StringRes val consentDescription: Int,
    @StringRes val cancelButtonText: Int,
    @StringRes val consentTitle2: Int,
    val screenName: ScreenName
) : Serializable {
    /**
     * In every constant, the sixth argument, consentTitle2, receives
     * R.string.consent_request_accept_button.
     */
    GENERAL_OFFERS(
        R.string.consent_request_general_offers_title,
        R.string.consent_request_general_offers_description,
        R.string.consent_request_general_offers_consent_title,
        R.string.consent_request_general_offers_consent_description,
        R.string.consent_request_cancel_button,
        R.string.consent_request_accept_button,
        ScreenName.MARKETING_CONSENTS
    ),
    PERSONAL_OFFERS(
        R.string.consent_request_personal_offers_title,
        R.string.consent_request_personal_offers_description,
        R.string.consent_request_personal_offers_consent_title,
        R.string.consent_request_personal_offers_consent_description,
        R.string.consent_request_cancel_button,
        R.string.consent_request_accept_button,
        ScreenName.MARKETING_CONSENTS
    ),
    PARTNER_OFFERS(
        R.string.consent_request_partner_offers_title,
        R.string.consent_request_partner_offers_description,
        R.string.consent_request_partner_offers_consent_title,
        R.string.consent_request_partner_offers_consent_description,
        R.string.consent_request_cancel_button,
        R.string.consent_request_accept_button,
        ScreenName.MARKETING_CONSENTS
    )
}
