/*
 * Singleton card state without data, so every reference is the same instance.
 */
package ui.scratchcard

object Initial : ScratchcardState()
