/*
 * Sealed root of the card states, so a when over them can be exhaustive.
 */
package ui.scratchcard

sealed class ScratchcardState
