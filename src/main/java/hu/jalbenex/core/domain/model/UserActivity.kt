package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel
import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentMethod
import hu.jalbenex.core.data.network.model.loyalty.activity.UnitType
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import java.util.Date

data class UserActivity(
    val activityType: UserActivityType?,
    val subTitle: String,
    val date: Date,
    val amount: String,
    val unit: UnitType,
    val transactionId: String?,
    val transitionName: String,
    val paymentMethod: PaymentMethod,
    val paymentStatus: PaymentStatus,
    val status: FuelTransactionState?,
    val transactionCountryDisplayCopy: String?,
    val transactionCurrency: String?,
    val transactionAmount: Long?
) : AutoLoginModel {

    /*
        Only activities with a transaction id that are not mobility transactions have a detail screen.
     */
    fun hasDetailScreen(): Boolean = transactionId != null && !isMobilityTransaction()

    /*
     * Limo and Plugee payments count as mobility transactions.
     */
    private fun isMobilityTransaction(): Boolean = listOf(PaymentMethod.LIMO, PaymentMethod.PLUGEE).contains(paymentMethod)

    /*  True for manual credit and debit activities and for mobile payment or subscription payments.
     */
    val isSubTitleFieldShouldBeUsed: Boolean
        get() = activityType == UserActivityType.MANUAL_CREDIT
                || activityType == UserActivityType.MANUAL_DEBIT
                || paymentMethod == PaymentMethod.MOBILE_PAYMENT
                || paymentMethod == PaymentMethod.SUBSCRIPTION

}
