/*
 * Converts a network TransactionResponse into the domain ActivityDetails. Most fields are copied
 * unchanged, and two are derived: each item becomes an ActivityDetail, and the payment type
 * becomes a B2B flag.
 */
package app.remote

import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentType
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionResponse
import hu.jalbenex.core.domain.model.ActivityDetails
import hu.jalbenex.core.domain.model.stationfinderfilter.ActivityDetail

class ActivityDetailsMapper : (TransactionResponse) -> ActivityDetails? {
    override fun invoke(result: TransactionResponse) =
        ActivityDetails(
            discountedValue = result.discountedValue,
            items = result.items?.map { ActivityDetail(it.productName, it.quantity, it.gift ?: false) },
            orderTotal = result.orderTotal,
            pointsAwarded = result.pointsAwarded,
            stationName = result.stationName,
            transactionDate = result.transactionDate,
            isB2B = result.paymentType == PaymentType.B2B,
            transactionCurrency = result.transactionCurrency,
            transactionCountryDisplayCopy = result.transactionCountryDisplayCopy,
            chanceToWin = result.chanceToWin,
            isParticipatingInPWG = result.isParticipatingInPWG
        )
}
