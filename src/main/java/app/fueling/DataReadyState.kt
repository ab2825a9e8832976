/*
 * Summary state carrying the loaded fueling transaction, printed as DataReady.
 */
package app.fueling

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

data class DataReadyState(val data: FuelingTransaction) : SummaryState() {

    override fun toString(): String = "DataReady(data=$data)"
}
