/*
 * Wraps each back-end call that the performance test times in a suspend function that returns that
 * call's ServiceResult without its type, so a caller can run and time them all alike. Each method
 * forwards to exactly one repository or interactor. loadStations is the only one that builds a
 * request itself, from values read out of the app's resources.
 */
package app.performancetest.di

import android.content.Context
import app.remote.CustomerInteractor
import app.remote.DashboardRepository
import app.remote.ElreLorRepository
import app.remote.LoyaltyInteractor
import app.remote.MileTorInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.miletor.StationRequestOrigin
import hu.jalbenex.core.data.network.model.miletor.StationsRequest

/** The back-end calls the performance test measures, each made without the offline caches. */
class PerformanceTestPresenter(
    val context: Context,
    private val dashboardRepository: DashboardRepository,
    private val loyaltyInteractor: LoyaltyInteractor,
    private val mileTorInteractor: MileTorInteractor,
    private val customerInteractor: CustomerInteractor,
    private val elreLorRepository: ElreLorRepository
) {
    suspend fun loadHome(): ServiceResult<*> = dashboardRepository.getDashboard(true, null)

    suspend fun loadLoyalty(): ServiceResult<*> = loyaltyInteractor.getLoyaltyMember(true)

    suspend fun loadActivity(): ServiceResult<*> = loyaltyInteractor.getActivity()

    /** The stations around the station finder's configured map centre, within its default search radius. */
    suspend fun loadStations(): ServiceResult<*> {
        // The config string must hold two comma-separated numbers, for example "1.5, 2.5" gives
        // latitude 1.5 and longitude 2.5; parts after the second are ignored, a non-number throws
        // NumberFormatException, and a single part throws IndexOutOfBoundsException.
        val (latitude, longitude) = context.getString(R.string.config_station_finder_map_middle_point)
            .split(',')
            .map { it.trim().toDouble() }
        // Only the centre, the radius and the origin are set here; every other field stays null.
        val request = StationsRequest(
            null,
            latitude,
            longitude,
            context.resources.getInteger(R.integer.station_finder_search_radius),
            null,
            null,
            null,
            StationRequestOrigin.STATION_FINDER
        )
        return mileTorInteractor.getStations(request)
    }

    suspend fun loadSfMeta(): ServiceResult<*> = mileTorInteractor.getStationMetadata()

    suspend fun loadCustomer(): ServiceResult<*> = customerInteractor.getCustomer(true)

    suspend fun loadSurvey(): ServiceResult<*> = customerInteractor.getSurvey()

    suspend fun loadRmsMeta(): ServiceResult<*> = elreLorRepository.fetchMetadata()
}
