/*
 * Data-free singleton state, matched in a when by equality or an is check.
 */
package ui.scratchcard

object Loading : ScratchcardState()
