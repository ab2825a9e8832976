/*
 * Opens a screen from one of two fragments, picked by the clickType fixed at construction. Type 0
 * is the contact main screen: it logs a tap event and moves to the get-in-touch screen with a
 * shared-element transition from the getInTouchWithUs view. Any other value is the fueling
 * overview, which opens billing address selection.
 */
package app.click

import hu.jalbenex.core.R
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.ext.navigateWithSharedElement
import fueling.navigation.ActionFuelingOverviewToSelectBillingAddress
import hu.jalbenex.core.ui.contactmain.ContactMainFragment
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.util.analytics.event.ContactTapEvent

class ContactBillingClickListener(private val fragment: Fragment, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // The cast throws ClassCastException if a type 0 listener is attached to any other
                // fragment, and later lines rely on the smart cast.
                fragment as ContactMainFragment
                fragment.analyticsManager.trackEvent(ContactTapEvent(ContactTapEvent.Location.get_in_touch_with_us))
                fragment.navigateWithSharedElement(
                    ActionOnlyNavDirections(R.id.action_contactMain_to_contactGetInTouch),
                    fragment.binding.getInTouchWithUs,
                    R.string.support_contact_title,
                    waitForFardTransition = false)
            }
            else -> {
                fragment as FuelingOverviewFragment
                // With no billing address response loaded yet, the click does nothing.
                fragment.viewModel.billingAddressResponse?.let {
                    fragment.findNavController().navigateSafe(
                        ActionFuelingOverviewToSelectBillingAddress(
                            SelectBillingAddressData(it.billingAddressList, FlowType.Fueling)
                        ),
                        null
                    )
                }
            }
        }
    }
}
