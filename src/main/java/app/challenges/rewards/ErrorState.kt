/*
 * Singleton state published when loading challenges does not succeed.
 */
package app.challenges.rewards

object ErrorState : RewardsState()
