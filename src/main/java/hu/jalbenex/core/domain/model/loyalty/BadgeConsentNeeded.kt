/*
 * Maps a consent name to PERSONALIZED only on an exact, case-sensitive match; any other string
 * gives UNKNOWN.
 */
package hu.jalbenex.core.domain.model.loyalty

enum class BadgeConsentNeeded {
    PERSONALIZED, UNKNOWN;

    companion object {
        @JvmStatic
        fun fromConsentName(consentName: String) =
            if (consentName == "Personalized Marketing") PERSONALIZED else UNKNOWN
    }
}
