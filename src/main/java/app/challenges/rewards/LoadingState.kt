/*
 * Singleton state set at the start of each challenge load.
 */
package app.challenges.rewards

object LoadingState : RewardsState()
