package app.fueling

import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import mivofen.MivoFenView

// Shared callback: [id] selects the owner and the kind of value handled.
class SummaryTransactionHandler(
    private val owner: Any, private val id: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (id) {
            0 -> (owner as SummaryPresenter).setState(DataReadyState(data as FuelingTransaction))
            else -> (owner as MivoFenView).showAmount(data as FuelingAmount)
        }
    }
}
