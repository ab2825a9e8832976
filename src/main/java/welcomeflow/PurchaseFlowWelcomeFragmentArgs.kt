/*
 * Carries the welcome screen's one required argument through a Bundle. toBundle stores the data
 * under the "data" key as a Serializable, and fromBundle reads it back, throwing
 * IllegalArgumentException when the key is absent or its value is null.
 */
package welcomeflow

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.subscription.purchaseflow.welcome.PurchaseFlowWelcomeData
import java.io.Serializable

/** The arguments the screen is opened with: its [data] under the "data" key. */
data class PurchaseFlowWelcomeFragmentArgs(val data: PurchaseFlowWelcomeData) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("data", data as Serializable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseFlowWelcomeFragmentArgs {
            // The class loader is set before the read so the bundle can rebuild the app's own data
            // class.
            bundle.classLoader = PurchaseFlowWelcomeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val data = bundle.get("data") as PurchaseFlowWelcomeData?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return PurchaseFlowWelcomeFragmentArgs(data)
        }
    }
}
