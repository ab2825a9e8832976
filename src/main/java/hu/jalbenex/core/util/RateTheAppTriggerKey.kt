package hu.jalbenex.core.util

/** Which user action a rate-the-app trigger counts; the name keys its stored history. */
enum class RateTheAppTriggerKey {
    CHALLENGES_SCREEN_OPEN,
    CLOSE_DIFFERENT_COUPONS,
    ENTER_TIER_OR_SECURE,
    SHARE_INVITE_FRIENDS,
    STATION_FINDER_SEARCH_QUERY
}
