/*
 * Runs a fragment-specific action for the clickType given at construction. Type 0 opens the FAQ
 * gateway link from the contact screen, with a shared element on needHelp. Type 1 refreshes the
 * permission state. Any other value starts a PIN check on the fueling overview.
 */
package app.click

import hu.jalbenex.core.R
import android.view.View
import androidx.fragment.app.Fragment
import app.di.launch
import app.ext.sharedElementOptions
import hu.jalbenex.core.ui.contactmain.ContactMainFragment
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment
import hu.jalbenex.core.ui.pap.overview.checkPinCoroutine
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.util.GatewayLinkType
import mvi.launchExclusive

class FragmentClickListener(private val fragment: Fragment, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                fragment as ContactMainFragment
                launch(fragment.requireContext(), GatewayLinkType.FAQ, R.string.faq_redirect_url, fragment.sharedElementOptions(fragment.binding.needHelp))
            }
            1 -> {
                fragment as QuanoVikFragment
                fragment.viewModel.updatePermissionState()
            }
            else -> {
                // As in each branch, the cast throws ClassCastException unless the fragment
                // matches this clickType.
                fragment as FuelingOverviewFragment
                fragment.viewModel
                    .let { vm -> vm.launchExclusive { vm.checkPinCoroutine() } }
            }
        }
    }
}
