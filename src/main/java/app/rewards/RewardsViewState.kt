/*
 * Common base type of rewards screen states, such as RewardsReadyState.
 */
package app.rewards

abstract class RewardsViewState
