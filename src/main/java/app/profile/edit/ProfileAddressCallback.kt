/*
 * Runs one of several actions chosen by kind. Kind 0 shows a toast on the profile edit screen.
 * Kind 1 replaces the billing address list on the fueling overview and refreshes the displayed
 * billing name. Any other kind gives a list item's wrap view an outline and a click binding. The
 * target and args are cast differently for each kind, so a caller must pass the matching types, or
 * a ClassCastException is thrown.
 */
package app.profile.edit

import hu.jalbenex.core.R
import android.view.ViewGroup
import app.dashboard.ViewGroupClickBinder
import app.ext.ViewUtils
import app.fueling.SummaryResultHandler
import hu.jalbenex.core.databinding.FragmentFuelingOverviewBinding
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment

class ProfileAddressCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?) {
        when (kind) {
            0 -> with(args as String) {
                val target = target as ProfileEditFragment
                with(checkNotNull(target.binding) as ProfileEditBinding) {
                    toast.show(2132019163, null, null)
                }
            }
            1 -> with(args as List<BillingAddressData>) {
                val target = target as FuelingOverviewFragment
                with(target.viewModel as FuelingOverviewViewModel) {
                    // copy keeps the other response fields unchanged; if there is no response yet,
                    // it stays null.
                    billingAddressResponse = billingAddressResponse?.copy(billingAddressList = args)
                    // This runs after the list is replaced; a null result clears the displayed
                    // name through the safe call.
                    val billingAddress = findSelectedBillingAddress()
                    val binding = checkNotNull(target.binding)
                    with(binding as FragmentFuelingOverviewBinding) {
                        billingName.setText(billingAddress?.nameToDisplay)
                    }
                }
            }
            else -> with(args as ItemViewHolder<*>) {
                // In this branch, target must be a () -> Unit, and it becomes the click action for
                // the wrap view.
                val viewGroup = itemView.findViewById<ViewGroup>(R.id.wrapView)
                ViewUtils.setOutline(viewGroup, 0, SummaryResultHandler(this, 2))
                bind(ViewGroupClickBinder(viewGroup, target as () -> Unit))
            }
        }
    }
}
