package stickers

/** What the restore stickers dialog shows: waiting for the back end or ready to ask. */
sealed interface RestoreStickersState

/** The restore request is on its way. */
data object Loading : RestoreStickersState

/** Nothing is pending; the dialog waits for the user. */
data object Loaded : RestoreStickersState
