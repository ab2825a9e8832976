package garrimex

// What the pump list shows: nothing yet, loading, no pumps, or the pumps of the station.
sealed class GarriMexUiState
