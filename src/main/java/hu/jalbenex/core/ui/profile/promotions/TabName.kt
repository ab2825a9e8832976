package hu.jalbenex.core.ui.profile.promotions

// The tabs of the promotions screen.
enum class TabName {
    PROMO_CODE,
    PARTNER_OFFERS,
}
