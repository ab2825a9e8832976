/*
 * Carries the transaction detail screen's two navigation arguments and converts them to and from a
 * Bundle. toBundle writes a string under "transactionId" and a serializable under "paymentStatus".
 * fromBundle reads the same keys back, so writer and reader must agree on these key strings. It
 * throws IllegalArgumentException when either key is absent or holds null.
 */
package evvalio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import java.io.Serializable

data class EvvaLioDetailArgs(
    val transactionId: String,
    val paymentStatus: PaymentStatus
) : NavArgs {
    /**
     * The prefix is the literal EvvaLioDetailFragmentArgs, not this class's name, so logs show
     * e.g. EvvaLioDetailFragmentArgs(transactionId=42, paymentStatus=...).
     */
    override fun toString(): String {
        return StringBuilder("EvvaLioDetailFragmentArgs(")
            .append("transactionId")
            .append("=")
            .append(transactionId)
            .append(", ")
            .append("paymentStatus")
            .append("=")
            .append(paymentStatus)
            .append(")")
            .toString()
    }

    fun toBundle(): Bundle = Bundle().apply {
        putString("transactionId", transactionId)
        putSerializable("paymentStatus", paymentStatus)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvvaLioDetailArgs {
            // The class loader is set before any read so that the stored PaymentStatus object can
            // be resolved when get deserializes it.
            bundle.setClassLoader(EvvaLioDetailArgs::class.java.classLoader)
            val __transactionId: String?
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getString("transactionId")
                if (__transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            val __paymentStatus : PaymentStatus?
            if (bundle.containsKey("paymentStatus")) {
                // This runtime check rejects a PaymentStatus that is neither Parcelable nor
                // Serializable with UnsupportedOperationException, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PaymentStatus::class.java)
                    || Serializable::class.java.isAssignableFrom(PaymentStatus::class.java)
                ) {
                    __paymentStatus = bundle.get("paymentStatus") as PaymentStatus?
                    if (__paymentStatus == null) {
                        throw IllegalArgumentException("Argument \"paymentStatus\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        PaymentStatus::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue")
            }
            return EvvaLioDetailArgs(__transactionId, __paymentStatus)
        }
    }
}
