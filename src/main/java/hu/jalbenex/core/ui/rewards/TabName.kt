package hu.jalbenex.core.ui.rewards

/** The tabs of the rewards and promotions screens. */
enum class TabName {
    COUPONS,
    BCM,
    SUBSCRIPTIONS,
    CHALLENGES,
    PARTNER_OFFERS,
    TIER_BENEFITS,
    EMPLOYEE_BENEFITS,
    PROMO_CODE
}
