/*
 * Describes one loyalty activity entry. Six fields are required: action, credit or debit kind,
 * amount, creation time, display text and unit. Seven payment and transaction fields are nullable
 * and may be absent.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltyActivityDetailsResponse(
    val actionId: ActionId,
    val activity: ActivityType,
    val amount: Int,
    val createDate: Long,
    val displayText: String,
    val unitType: UnitType,
    val status: FuelTransactionState?,
    val paymentStatus: PaymentStatus?,
    val transactionId: String?,
    val paymentMethod: PaymentMethod?,
    val transactionCountryDisplayCopy: String?,
    val transactionCurrency: String?,
    val transactionAmount: Long?,
)
