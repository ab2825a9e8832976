package hu.jalbenex.core.util

/** The public pages the gateway serves; [link] is the path segment after /api/publiclink/v0/. */
enum class GatewayLinkType(val link: String) {
    FAQ("faq"),
    FIND_OUT_MORE_ABOUT_PROGRAM("find-out-more-about-program"),
    PARTNER_OFFERS("partner-offers"),
    PRIVACY_POLICY("privacy-policy"),
    TERMS_AND_CONDITIONS("terms-and-conditions")
}
