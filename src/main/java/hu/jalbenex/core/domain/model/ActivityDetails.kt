/*
 * Value holder for one activity's details. Every field except isB2B, transactionCurrency and
 * isParticipatingInPWG may be null, and being a data class gives it equality, copy and toString.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.domain.model.stationfinderfilter.ActivityDetail

data class ActivityDetails(
    val discountedValue: Long?,
    val items: List<ActivityDetail>?,
    val orderTotal: Long?,
    val pointsAwarded: Int?,
    val stationName: String?,
    val transactionDate: Long?,
    val isB2B: Boolean,
    val transactionCurrency: String,
    val transactionCountryDisplayCopy: String?,
    val chanceToWin: Int?,
    val isParticipatingInPWG: Boolean
)
