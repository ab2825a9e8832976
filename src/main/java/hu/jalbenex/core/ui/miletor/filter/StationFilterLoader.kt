/*
 * Loads filter metadata on the IO dispatcher and publishes it as FiltersLoaded state. First, the
 * state is set to FiltersChanged or FiltersNotChanged according to resetFilters. A null body or an
 * HTTP error emits DefaultAction. Any other result type leaves the state at its pre-load value.
 */
package hu.jalbenex.core.ui.miletor.filter

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult
import stationfilter.FiltersChanged
import stationfilter.FiltersLoaded
import stationfilter.FiltersNotChanged

suspend fun MileTorFilterViewModel.stationFilterLoader(
    resetFilters: Boolean,
) {
    setState(if (resetFilters) FiltersChanged else FiltersNotChanged)
    val result = withContext(IoDispatcher) { presenter.loadMetadataAction() }
    when (result) {
        is ServiceResult.Success -> {
            val metadata = result.body
            if (metadata != null) {
                val filters = presenter.filterStore.stationFilters
                if (filters != null) {
                    val fuels = metadata.fuels
                    val allServices =
                        fuels.diesel + fuels.gasoline + fuels.lpg + fuels.other
                    val servicesIds = allServices.map { it.id }
                    // Stored services whose id matches a fuel id are moved into fuelSubTypes. For
                    // example, with services A(id 3) and B(id 9) and fuel ids {3, 5}, services
                    // ends as [B] and fuelSubTypes gains FuelSubType(A.idNamePair).
                    val strangeServices =
                        filters.services.filter { servicesIds.contains(it.idNamePair.id) }
                    filters.services.removeAll(strangeServices)
                    filters.fuelSubTypes.addAll(strangeServices.map { FuelSubType(it.idNamePair) })
                }

                setState(FiltersLoaded(metadata))
            } else {
                emitEvent(MileTorFilterViewModel.DefaultAction)
            }
        }
        is ServiceResult.HttpError -> {
            emitEvent(MileTorFilterViewModel.DefaultAction)
        }
        else -> {}
    }
}
