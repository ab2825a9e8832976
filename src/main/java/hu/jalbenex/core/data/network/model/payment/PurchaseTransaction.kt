/*
 * Describes one purchase transaction record that Moshi reads from JSON. It also implements Java
 * Serializable, so the whole record can be passed along as a single object.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation
import java.io.Serializable
import app.di.AutoLoginModel

/**
 * Moshi's generated adapter treats every property except status and isParticipatingInPWG as
 * optional, so absent or null JSON values become null. A missing or null value for either of those
 * two non-null properties makes parsing throw a JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class PurchaseTransaction(
    val id: String?,
    val amount: Long?,
    val completionDate: String?,
    val createdBy: String?,
    val createdDate: Long?,
    val currency: String?,
    val errorCode: String?,
    val lastModifiedBy: String?,
    val lastModifiedDate: Long?,
    val merchantId: Int?,
    val paymentMeanId: String?,
    val paymentTransactionId: String?,
    val posId: String?,
    val productCode: String?,
    val productDescription: String?,
    val pumpNumber: Int?,
    val pumpStation: PumpStation?,
    val quantity: Long?,
    val status: FuelTransactionState,
    val supplierId: Int?,
    val taxPercentage: Long?,
    val unitOfMeasure: String?,
    val unitPrice: Long?,
    val vatAmount: Long?,
    val walletId: String?,
    val discount: Long?,
    val pointsEarned: Int?,
    val invoice: String?,
    val chanceToWin: Int?,
    val isParticipatingInPWG: Boolean
) : AutoLoginModel, Serializable
