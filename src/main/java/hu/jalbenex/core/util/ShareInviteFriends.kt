/*
 * Singleton rate-the-app trigger for sharing an invite to friends, with threshold 1 and
 * AFTER_HOME_SCREEN_LOADED display mode.
 */
package hu.jalbenex.core.util

object ShareInviteFriends : RateTheAppTriggerEvent() {
    override val key: RateTheAppTriggerKey get() = RateTheAppTriggerKey.SHARE_INVITE_FRIENDS
    override val threshold: Int get() = 1
    override val displayMode: TriggerEventDisplayMode get() = TriggerEventDisplayMode.AFTER_HOME_SCREEN_LOADED
}
