/*
 * Singleton state the completed-challenges presenter starts in, before any load.
 */
package app.challenges.rewards

object InitialState : RewardsState()
