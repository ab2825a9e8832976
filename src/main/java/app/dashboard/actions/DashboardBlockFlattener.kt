package app.dashboard.actions

import android.content.Context
import app.data.AppPreferences
import app.remote.AzureBlobCache
import app.remote.DashboardRepository
import app.remote.MileTorInteractor
import app.remote.PaymentRepository
import app.remote.ServiceResult
import app.remote.StationFilterInteractor
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName

// The dashboard's data sources: the dashboard itself, the ongoing transaction, stations and their filters, the
// remote configuration; it also puts the back end's nested dashboard blocks in display order.
class DashboardBlockFlattener(
    val context: Context,
    val dashboardInteractor: DashboardRepository,
    val mileTorInteractor: MileTorInteractor,
    val stationFilterInteractor: StationFilterInteractor,
    val dataSource: AzureBlobCache,
    val fuelingInteractor: PaymentRepository,
    val persistentDataSource: AppPreferences,
) {

    suspend fun fetchOngoingTransaction(): ServiceResult<OngoingTransactionResponse> =
        fuelingInteractor.getOngoingTransaction()

    companion object {
        // Lists the blocks depth first (each block before the blocks it holds) and records, for each block,
        // the names of the blocks it holds.
        fun flattenBlocks(
            blocks: List<DashboardBlock>,
            dependencies: MutableMap<DashboardBlockName, List<DashboardBlockName>>,
        ): List<DashboardBlockName> {
            val order = ArrayList<DashboardBlockName>()
            for (block in blocks) {
                order.add(block.name)
                val children = block.blocks
                if (!children.isNullOrEmpty()) {
                    dependencies[block.name] = children.map { it.name }
                    order.addAll(flattenBlocks(children, dependencies))
                }
            }
            return order
        }
    }
}
