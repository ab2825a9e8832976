package garnodex

// What the partner offer details screen shows.
typealias GarnoDexDetailViewState = GarnoDexEffect

// The offer is shown (its code not revealed yet).
object Loaded : GarnoDexEffect()

typealias Ready = Loaded

// A request about the offer is running.
object Loading : GarnoDexEffect()
