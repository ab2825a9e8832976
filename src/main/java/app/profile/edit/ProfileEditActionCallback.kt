/*
 * Runs one of several actions chosen by kind. Kind 0 applies a picked Gender to the profile edit
 * field and to the fragment. Kind 1 builds fueling payment arguments on the overview's view model
 * and then starts loading payment methods. Any other kind binds a list item's button text to a
 * dashboard reference. The target and args are cast differently for each kind, so a caller such as
 * GenderPickerClickListener must pass the matching target and argument.
 */
package app.profile.edit

import hu.jalbenex.core.R
import android.widget.TextView
import app.dashboard.TextClickBinder
import app.dashboard.actions.DashboardStaticReference
import app.ext.getLocalizedString
import app.bundle.FuelingPaymentArgs.FuelingPaymentBuilder
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.data.network.model.customer.Gender
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment
import mvi.launchWithCall

class ProfileEditActionCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?) {
        when (kind) {
            0 -> with(args as Gender) {
                val target = target as ProfileEditFragment
                with(checkNotNull(target.binding) as ProfileEditBinding) {
                    // The field text and fragment.gender change together, so the displayed label
                    // always matches the stored value.
                    genderPicker.setText(target.getLocalizedString(args.stringResource, false))
                    target.gender = args
                }
            }
            // An anonymous function that is called immediately, letting this branch hold several
            // local declarations as one block.
            1 -> fun() {
                val fullNumber = args as String
                val target = target as FuelingOverviewFragment
                with(target.viewModel as FuelingOverviewViewModel) {
                    // Each .self hands back the builder for the next step; the site, station and
                    // pump ids come from the navigation payment bundle.
                    val builder = FuelingPaymentBuilder(target.requireContext())
                    builder.arguments.putString("siteId", target.navArgs.paymentBundle.station.id)
                    val stationBuilder = builder.self
                    stationBuilder.arguments.putString("stationId", target.navArgs.paymentBundle.stationId)
                    val pumpBuilder = stationBuilder.self
                    pumpBuilder.arguments.putInt("pumpId", target.navArgs.paymentBundle.pump.pumpNumber)
                    // The string argument becomes the payment authorization code, and the built
                    // arguments are stored on the view model.
                    arguments = pumpBuilder.self.setPaymentAuthorizationCode(fullNumber).build()
                    val amount = target.navArgs.paymentBundle.selectedAmount ?: 0L
                    // Payment methods are requested only after the arguments above are set.
                    launchWithCall { fetchPaymentMethods() }
                }
            }()
            else -> with(args as ItemViewHolder<*>) {
                val textView = itemView.findViewById<TextView>(R.id.buttonText)
                // In this branch, target must be a DashboardStaticReference, and it is bound to
                // the item's button text view.
                bind(TextClickBinder(textView, target as DashboardStaticReference))
            }
        }
    }
}
