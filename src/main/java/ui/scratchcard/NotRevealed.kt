/*
 * Fetched card awaiting reveal; a losing card carries a null prize name and icon.
 */
package ui.scratchcard

data class NotRevealed(
    val isWinner: Boolean,
    val prizeName: String?,
    val iconUrl: String?
) : ScratchcardState()
