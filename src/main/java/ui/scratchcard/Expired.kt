/*
 * Data-free singleton state; equality and identity checks on it agree.
 */
package ui.scratchcard

object Expired : ScratchcardState()
