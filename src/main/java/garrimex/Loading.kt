/*
 * Loading state whose flag records whether a swipe-to-refresh started the load.
 */
package garrimex

data class Loading(val isSwipeToRefresh: Boolean) : GarriMexUiState()
