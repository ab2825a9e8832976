/*
 * Carries the confirmation screen's data through a navigation Bundle: toBundle writes it under
 * "data" and fromBundle reads it back, so both must keep using the same key.
 */
package purchaseconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationData
import java.io.Serializable

/** The arguments the screen is opened with: its [data] under the "data" key. */
data class PurchaseFlowConfirmationFragmentArgs(val data: PurchaseFlowConfirmationData) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("data", data as Serializable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseFlowConfirmationFragmentArgs {
            // The class loader is set before reading so that the stored serializable object's
            // class can be resolved.
            bundle.classLoader = PurchaseFlowConfirmationFragmentArgs::class.java.classLoader
            // A missing key and a key that holds null fail with different messages.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val data = bundle.get("data") as PurchaseFlowConfirmationData?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return PurchaseFlowConfirmationFragmentArgs(data)
        }
    }
}
