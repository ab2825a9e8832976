/*
 * Singleton rate-the-app trigger for entering a tier, with threshold 1 and
 * AFTER_HOME_SCREEN_LOADED display mode.
 */
package hu.jalbenex.core.util

object EnterTierOrTierSecure : RateTheAppTriggerEvent() {
    override val key: RateTheAppTriggerKey get() = RateTheAppTriggerKey.ENTER_TIER_OR_SECURE
    override val threshold: Int get() = 1
    override val displayMode: TriggerEventDisplayMode get() = TriggerEventDisplayMode.AFTER_HOME_SCREEN_LOADED
}
