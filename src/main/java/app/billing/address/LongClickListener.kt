package app.billing.address

import android.view.View

// The save button of the billing address form.
class LongClickListener(private val fragment: BaseBillingAddressFragment<*, *>) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.save()
}
