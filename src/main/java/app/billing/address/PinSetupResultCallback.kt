/*
 * Receives an error message resource and routes it by type. For type 0 it records the error on a
 * billing address fragment and marks the form invalid; for any other type it shows the error on a
 * PreSetupPinFragment's pin view.
 */
package app.billing.address

import androidx.fragment.app.Fragment
import hu.jalbenex.core.databinding.FragmentPreSetupPinBinding
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment

class PinSetupResultCallback(private val fragment: Fragment, private val type: Int) : (Int) -> Unit {

    override fun invoke(res: Int) {

        when(type) {

            0 -> {
                (fragment as BaseBillingAddressFragment<*, *>).apply {
                    // Only the first error is kept; later ones are dropped until something sets
                    // pendingErrorRes back to null.
                    if (pendingErrorRes == null) {
                        pendingErrorRes = res
                    }

                    isValid = false
                }
            }
            else -> {
                // Both casts throw unless the fragment is a PreSetupPinFragment whose binding is a
                // FragmentPreSetupPinBinding.
                with (fragment as PreSetupPinFragment) {
                    (binding as FragmentPreSetupPinBinding).pinView.showError(res, null, null)
                }
            }

        }

    }
}
