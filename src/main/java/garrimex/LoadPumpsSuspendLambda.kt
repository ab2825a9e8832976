/*
 * Fetches the fuel pump list for one station and passes null as the repository's second argument.
 */
package garrimex

suspend fun loadPumps(holder: FuelingInteractorHolder, pumpStationId: String) = holder.fuelingInteractor.getFuelPumpList(pumpStationId, null)
