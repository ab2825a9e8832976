/*
 * Singleton rate-the-app trigger for opening challenges, with threshold 3 and INSTANT display
 * mode.
 */
package hu.jalbenex.core.util

object ChallengesScreenOpen : RateTheAppTriggerEvent() {
    override val key: RateTheAppTriggerKey get() = RateTheAppTriggerKey.CHALLENGES_SCREEN_OPEN
    override val threshold: Int get() = 3
    override val displayMode: TriggerEventDisplayMode get() = TriggerEventDisplayMode.INSTANT
}
