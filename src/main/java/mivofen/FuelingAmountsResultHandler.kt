package mivofen

import hu.jalbenex.core.data.network.model.payment.FuelingAmountResponse
import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount
import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmountData

// The station's amount limits and predefined amounts, led by the customer's favourite amount when one is saved
class FuelingAmountsResultHandler(private val dependencies: MivoFenDependencies) : (FuelingAmountResponse) -> FuelingAmountData {
    override fun invoke(response: FuelingAmountResponse): FuelingAmountData {
        val amounts = response.predefinedAmounts.map { FuelingAmount(it) }.toMutableList()
        dependencies.persistentDataSource.favouriteAmount?.takeIf { it > 0 }?.let { amounts.add(0, FuelingAmount(it, true)) }
        return FuelingAmountData(response.minAmount, response.maxAmount, amounts)
    }
}
