/*
 * Fills every field of the billing address form with fixed sample values when the attached view is
 * long-pressed. It casts the given fragment's binding to BillingAddressBinding and sets each text
 * field in turn.
 */
package app.billing.address

import android.view.View
import app.ui.binding.BillingAddressBinding

class FillTestDataLongClickListener(private val pinSetupFragment: BaseBillingAddressFragment<*, *>): View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // The cast throws if the fragment's binding is not a BillingAddressBinding.
        with (pinSetupFragment.binding as BillingAddressBinding) {
            companyName.setText("Test Kft.")
            taxNumber.setText("12345678-9-10")
            street.setText("Te Street")
            houseNumber.setText("123")
            postalCode.setText("1234")
            city.setText("Budapest")
            building.setText("A11")
            floor.setText("4")
            door.setText("2")
            stairway.setText("13")
            friendlyName.setText("Billing address friendly name")
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
