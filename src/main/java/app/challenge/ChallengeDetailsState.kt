/*
 * Closed set of states for loading the challenge details screen.
 */
package app.challenge

sealed class ChallengeDetailsState
