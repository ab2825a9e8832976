/*
 * Data-free singleton state, set when fetching or revealing gets a non-Success result.
 */
package ui.scratchcard

object Failed : ScratchcardState()
