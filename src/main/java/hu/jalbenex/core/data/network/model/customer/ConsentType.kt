/*
 * Maps the server's consent names to enum values and back. toConsent builds a Consent carrying the
 * enum's id, and fromConsent matches a Consent's name exactly, falling back to UNKNOWN_CONSENT.
 * The companion helpers scan the consents list of a CustomerResponse.
 */
package hu.jalbenex.core.data.network.model.customer

enum class ConsentType(val consentId: String) {
    PERSONAL_OFFERS_CONSENT("GDPRPersonalizedMarketingConsent"),
    GENERAL_OFFERS_CONSENT("GDPRGeneralMarketingConsent"),
    LEGAL_AGE_CONSENT("GDPRLegalAgeConsent"),
    TERMS_AND_CONDITIONS_CONSENT("termsConditionsConsent"),
    DATA_PROTECTION_CONSENT("privacyPolicyConsent"),
    PARTNER_OFFERS_CONSENT("GDPRThirdPartyAdvertisingConsent"),
    UNKNOWN_CONSENT("UnknownConsent");

    /**
     * newVersion defaults to false, so TERMS_AND_CONDITIONS_CONSENT.toConsent(true) gives
     * Consent("termsConditionsConsent", false, true).
     */
    fun toConsent(value: Boolean, newVersion: Boolean = false) = Consent(consentId, newVersion, value)

    companion object {
        @JvmStatic
        fun fromConsent(consent: Consent): ConsentType = when (consent.name) {
            PERSONAL_OFFERS_CONSENT.consentId -> PERSONAL_OFFERS_CONSENT
            GENERAL_OFFERS_CONSENT.consentId -> GENERAL_OFFERS_CONSENT
            LEGAL_AGE_CONSENT.consentId -> LEGAL_AGE_CONSENT
            TERMS_AND_CONDITIONS_CONSENT.consentId -> TERMS_AND_CONDITIONS_CONSENT
            DATA_PROTECTION_CONSENT.consentId -> DATA_PROTECTION_CONSENT
            PARTNER_OFFERS_CONSENT.consentId -> PARTNER_OFFERS_CONSENT
            else -> UNKNOWN_CONSENT
        }

        /**
         * Returns a non null list with the consents that required re-consent.
         */
        @JvmStatic
        fun getDornenoListFromResponse(
            response: CustomerResponse?
        ) = response?.consents?.filter { it.newVersion == true }?.map {
            // Only entries whose newVersion is exactly true reach this point, so null and false
            // are both dropped.
            fromConsent(it)
        }?.filter {
            // Include only TERMS/DATA consents.
            it == TERMS_AND_CONDITIONS_CONSENT || it == DATA_PROTECTION_CONSENT
        }.orEmpty()

        // Uses the first consent whose name maps to the type; a null response, a null list, no
        // match or a null value all give false.
        fun hasConsent(
            response: CustomerResponse?,
            consentType: ConsentType
        ) = response?.consents?.firstOrNull {
            fromConsent(it) == consentType
        }?.value ?: false
    }
}
