package pap

import hu.jalbenex.core.domain.model.pap.garrimex.Pump

// What the pump selection screen shows.
sealed class PapState {
    // Nothing loaded yet: the pumps are asked for.
    object Idle : PapState()

    // The pump list is being loaded (with or without the loading view).
    data class Search(val showLoading: Boolean) : PapState() {
        // A refresh after an error runs without the loading view
        val isError: Boolean
            get() = !showLoading
    }

    // The pumps of the station arrived.
    data class DataLoaded(val pumpList: List<Pump>) : PapState() {
        val data: List<Pump>
            get() = pumpList
    }

    // The pumps could not be loaded.
    object ErrorApi : PapState()
}
