/*
 * Singleton card state holding no data; all references share one instance.
 */
package ui.scratchcard

object Scratching : ScratchcardState()
