/*
 * When the attached view is long-pressed, this triggers the billing address form's save button,
 * first its long-click handling and then its ordinary click, and reports the long press as
 * consumed.
 */
package app.billing.address

import android.view.View
import app.ui.binding.BillingAddressBinding

class PerformClickLongClickListener(private val pinSetupFragment: BaseBillingAddressFragment<*, *>): View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        with (pinSetupFragment.binding as BillingAddressBinding) {

            saveButton.performLongClick()
            saveButton.performClick()
        }

        return true
    }
}
