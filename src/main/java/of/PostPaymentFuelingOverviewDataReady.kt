/*
 * A fueling state carrying the loaded transaction. summaryData may be null, so anything reading
 * this state must handle missing data.
 */
package of

import fueling.PostPaymentFuelingState

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

data class PostPaymentFuelingOverviewDataReady(val summaryData: FuelingTransaction?) : PostPaymentFuelingState()
