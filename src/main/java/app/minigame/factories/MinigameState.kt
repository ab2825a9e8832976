/*
 * Sealed base type for the minigame presenter's state; InitialState is one of its values.
 */
package app.minigame.factories

internal sealed class MinigameState
