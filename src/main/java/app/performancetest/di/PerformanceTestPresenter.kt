package app.performancetest.di

import android.content.Context
import app.remote.CustomerInteractor
import app.remote.DashboardRepository
import app.remote.ElreLorRepository
import app.remote.LoyaltyInteractor
import app.remote.MileTorInteractor
import app.remote.ServiceResult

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

    suspend fun loadStations(): ServiceResult<*> = mileTorInteractor.getStations()

    suspend fun loadSfMeta(): ServiceResult<*> = mileTorInteractor.getStationMetadata()

    suspend fun loadCustomer(): ServiceResult<*> = customerInteractor.getCustomer(true)

    suspend fun loadSurvey(): ServiceResult<*> = customerInteractor.getSurvey()

    suspend fun loadRmsMeta(): ServiceResult<*> = elreLorRepository.fetchMetadata()
}
