/*
 * Lists the screen states: loading triggers the fetch, error shows the loading container, and
 * ready carries the fetched amount data.
 */
package mivofen

import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmountData

sealed class MivoFenViewState() {

    object FuelingAmountDataLoading : MivoFenViewState()
    object FuelingAmountDataError : MivoFenViewState()
    data class FuelingAmountDataReady(val fuelingAmountData: FuelingAmountData) : MivoFenViewState()

}
