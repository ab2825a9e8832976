/*
 * Handles clicks on the fuel payment options, with `api` choosing the action: selector 0 only
 * finishes a rooted-device activity, and any other selector reads which payment option is checked
 * in the options fragment. For prepayment, it logs a method-selected analytics event with station
 * status, the selected amount divided by 100 and rounded, and its starred flag. It then navigates
 * to the fueling overview with the same payment bundle. For postpayment, it logs the event without
 * amount or star and launches the PIN check coroutine through the view model.
 */
package app.fuel.click

import android.view.View
import androidx.navigation.fragment.findNavController
import mvi.launchExclusive
import app.ext.navigateSafe
import mivofen.ActionToFuelingOverview
import hu.jalbenex.core.databinding.FragmentMivoFenOptionsBinding
import hu.jalbenex.core.controller.rootdetection.RootedActivity
import hu.jalbenex.core.ui.pap.mivofen.options.CheckPinCoroutine
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel
import hu.jalbenex.core.util.analytics.AnalyticsEnum.PostPaymentStatus
import hu.jalbenex.core.util.analytics.event.payment.PapFuelingMethodSelectedEvent

class FuelAmountOptionsClickListener(
    val target: Any,
    val api: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The selector picks which of the bundled click actions runs.
        when (api) {
            0 -> {
                val activity = target as RootedActivity
                activity.finish()
            }
            else -> {
                val fragment = target as MivoFenOptionsFragment
                // The fragment's binding must be set when clicked, since !! throws
                // NullPointerException on null.
                val binding = fragment.binding!! as FragmentMivoFenOptionsBinding
                // The first true branch wins, so prepayment is taken if both report checked. With
                // neither checked, no branch runs and the click does nothing.
                when {
                    binding.prePaymentOption.isChecked -> {
                        val viewModel = fragment.viewModel as MivoFenOptionsViewModel
                        val method = PapFuelingMethodSelectedEvent.Method.pre_payment
                        // Status depends only on whether the station is open: available when open,
                        // inactive otherwise.
                        val status =
                            if (fragment.args.paymentBundle.station.isOpen) PostPaymentStatus.available else PostPaymentStatus.inactive
                        // A missing amount is reported as zero.
                        val selectedAmount = kotlin.math.round(
                            (fragment.args.paymentBundle.selectedAmount ?: 0L) / 100f
                        )
                        // The amount above is divided by 100 as a Float and rounded, so 12345
                        // gives 123.0 and a null amount gives 0.0. The starred flag is passed as
                        // the bundle holds it.
                        val starred = fragment.args.paymentBundle.isSelectedAmountStarred
                        val selectionType = PapFuelingMethodSelectedEvent.SelectionType.manual
                        viewModel.analyticsManager.logEvent(
                            PapFuelingMethodSelectedEvent(
                                method,
                                selectionType,
                                status,
                                selectedAmount,
                                starred,
                            )
                        )
                        val navController = fragment.findNavController()
                        navController.navigateSafe(
                            ActionToFuelingOverview(paymentBundle = fragment.args.paymentBundle),
                            null
                        )
                    }
                    binding.postPaymentOption.isChecked -> {
                        val viewModel = fragment.viewModel as MivoFenOptionsViewModel
                        val method = PapFuelingMethodSelectedEvent.Method.post_payment
                        val status =
                            if (fragment.args.paymentBundle.station.isOpen) PostPaymentStatus.available else PostPaymentStatus.inactive
                        // Postpayment sends null for both the amount and the starred fields, and
                        // its selection type is also manual.
                        viewModel.analyticsManager.logEvent(
                            PapFuelingMethodSelectedEvent(
                                method,
                                PapFuelingMethodSelectedEvent.SelectionType.manual,
                                status,
                                null,
                                null,
                            )
                        )
                        // Unlike prepayment, this path does not navigate here. It hands over to
                        // the PIN check run exclusively on the view model.
                        viewModel.launchExclusive(
                            CheckPinCoroutine(
                                viewModel = viewModel
                            )
                        )
                    }
                }
            }
        }
    }
}
