/*
 * Rebuilds the removal dialog's argument from its navigation bundle and fails when no data is
 * stored under "data".
 */
package removalalert

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertData

// Argument of the removal confirmation dialog, under the "data" key.
data class RemovalAlertDialogArgs(val data: RemovalAlertData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemovalAlertDialogArgs {
            // Set before reading so that the serialized data's class can be found.
            bundle.classLoader = RemovalAlertDialogArgs::class.java.classLoader
            // A missing key and a stored null both end in the same exception.
            @Suppress("DEPRECATION")
            val data = bundle.getSerializable("data") as RemovalAlertData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing")
            return RemovalAlertDialogArgs(data)
        }
    }
}
