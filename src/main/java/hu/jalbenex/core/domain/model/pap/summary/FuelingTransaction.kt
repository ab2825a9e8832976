/*
 * Models one fueling transaction read from JSON, with nullable detail fields, and maps its state
 * to a navigation destination id plus an argument Bundle. toNavigationArgs chooses by
 * transactionState. PARTIAL leads to the fueling info screen, COMPLETE and INVOICED lead to the
 * post-payment overview, and RECEIVED leads to an ongoing-transaction dialog. Each branch wraps
 * one argument object under a fixed key. The object is stored as Parcelable when its class
 * implements Parcelable, otherwise as Serializable. If the class implements neither, the branch
 * throws UnsupportedOperationException.
 */
package hu.jalbenex.core.domain.model.pap.summary

import android.os.Bundle
import android.os.Parcelable
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.GarriMexSource
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogData
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogScreenConfig
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelingTransaction(
    val aborted: Boolean?,
    val amount: Long?,
    val createdDate: Long?,
    val currency: String?,
    val productType: String?,
    val productDescription: String?,
    val quantity: Long?,
    val reservedAmount: Long?,
    val unitOfMeasure: String?,
    val unitPrice: Long?,
    val discount: Long?,
    val earnedPoints: Int?,
    val transactionState: OngoingTransactionState,
    val transactionId: String?,
    val billingDetails: BillingDetails?,
    val advertisementPictureURL: String?
) : Serializable {

    /**
     * The PARTIAL, COMPLETE and INVOICED branches force-unwrap transactionId, so a transaction in
     * those states with a null id fails with a null pointer exception.
     */
    fun toNavigationArgs(): Pair<Int, Bundle> {
        return when (transactionState) {
            OngoingTransactionState.PARTIAL -> {
                val data = FuelingInfoData(
                    transactionId = transactionId!!,
                    garriMexSource = GarriMexSource.ONGOING
                )
                val bundle = Bundle()
                // The test is on the class, not the instance, and Parcelable is checked first, so
                // a class implementing both is always stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
                    bundle.putParcelable("fuelingInfoData", data as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
                        throw UnsupportedOperationException(
                            FuelingInfoData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("fuelingInfoData", data as Serializable)
                }
                R.id.nav_fueling_info_fragment to bundle
            }
            OngoingTransactionState.COMPLETE, OngoingTransactionState.INVOICED -> {
                // The actual state is forwarded, so the overview can tell COMPLETE from INVOICED,
                // and fromOngoingTransaction is always true on this path.
                val data = PostPaymentFuelingOverviewData(
                    transactionId = transactionId!!,
                    transactionState = transactionState,
                    fromOngoingTransaction = true
                )
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
                    bundle.putParcelable("postPaymentFuelingOverviewData", data as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
                        throw UnsupportedOperationException(
                            PostPaymentFuelingOverviewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("postPaymentFuelingOverviewData", data as Serializable)
                }
                R.id.nav_post_payment_fueling_overview_fragment to bundle
            }
            OngoingTransactionState.RECEIVED -> {
                // Unlike the other branches, this one passes the whole transaction with a fixed
                // PROCESSING_PAYMENT config and never unwraps transactionId, so a null id is
                // accepted here.
                val data = OngoingTransactionDialogData(this, OngoingTransactionDialogScreenConfig.PROCESSING_PAYMENT)
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java)) {
                    // This branch uses the generic key "data" rather than a key named after the
                    // argument type.
                    bundle.putParcelable("data", data as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java)) {
                        throw UnsupportedOperationException(
                            OngoingTransactionDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("data", data as Serializable)
                }
                R.id.nav_ongoing_transaction_dialog_fragment to bundle
            }
        }
    }
}
