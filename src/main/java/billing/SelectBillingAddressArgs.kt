/*
 * Moves the billing address selection screen's argument into and out of a Bundle as a Serializable
 * under "data". fromBundle sets the class loader first so that the app's type can be read back.
 */
package billing

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData

// Argument of the billing address selection screen, under the "data" key.
data class SelectBillingAddressArgs(val data: SelectBillingAddressData) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("data", data) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectBillingAddressArgs {
            bundle.classLoader = SelectBillingAddressArgs::class.java.classLoader
            // A missing key and a null value both throw; a value of another type fails the cast.
            @Suppress("DEPRECATION")
            val data = bundle.getSerializable("data") as SelectBillingAddressData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing")
            return SelectBillingAddressArgs(data)
        }
    }
}
