/*
 * Common base for the states the completed-challenges presenter publishes.
 */
package app.challenges.rewards

abstract class RewardsState
