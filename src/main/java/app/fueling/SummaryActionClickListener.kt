/*
 * Click handler shared by two screens, with type choosing the behavior. Type 0 shows the exit
 * message on the summary screen. Any other value opens the fuel-amount option detail from
 * MivoFenFragment.
 */
package app.fueling

import hu.jalbenex.core.R
import android.view.View
import app.ext.navigateSafe
import base.BaseFragment
import hu.jalbenex.core.ui.pap.mivofen.MivoFenFragment
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailData
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailScreenConfig
import hu.jalbenex.core.ui.pap.summary.SummaryFragment
import hu.jalbenex.core.util.PaymentUtils
import mivofen.ActionToFuelingOptionDetail

class SummaryActionClickListener(
    private val target: BaseFragment<*, *, *>, val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // With type 0 the target must be a SummaryFragment whose presenter is a
                // SummaryPresenter, otherwise these casts throw ClassCastException.
                val fragment = target as SummaryFragment
                // Shows the exit label in the fragment's error toast view, passing the presenter's
                // analytics tracker along.
                PaymentUtils.showErrorMessage(
                    fragment.requireContext(),
                    (fragment.presenter as SummaryPresenter).analytics,
                    fragment.binding.errorToast,
                    R.string.summary_exit_label,
                    null
                )
            }
            else -> {
                // Any non-zero type requires a MivoFenFragment target.
                val fragment = target as MivoFenFragment
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                // Opens the detail in the given-amount mode with the switch button hidden.
                val data = FuelAmountOptionDetailData(
                    screenConfig = FuelAmountOptionDetailScreenConfig.FUEL_FOR_GIVEN_AMOUNT,
                    shouldHideSwitchButton = true
                )
                navigateSafe(
                    navController,
                    ActionToFuelingOptionDetail(data),
                    null
                )
            }
        }
    }
}
