package app.billing.address

import android.view.View
import app.ui.binding.BillingAddressBinding

class FillTestDataLongClickListener(private val pinSetupFragment: BaseBillingAddressFragment<*, *>): View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        with (pinSetupFragment.binding as BillingAddressBinding) {
            companyNameInput.setText("Test Kft.")
            taxNumberInput.setText("12345678-9-10")
            streetInput.setText("Te Street")
            houseNumberInput.setText("123")
            zipCodeInput.setText("1234")
            cityInput.setText("Budapest")
            buildingInput.setText("A11")
            floorInput.setText("4")
            doorInput.setText("2")
            apartmentInput.setText("13")
            friendlyNameInput.setText("Billing address friendly name")
        }

        return true
    }
}
