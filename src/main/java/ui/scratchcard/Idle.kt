/*
 * Singleton card state with no data; one shared instance serves every use.
 */
package ui.scratchcard

object Idle : ScratchcardState()
