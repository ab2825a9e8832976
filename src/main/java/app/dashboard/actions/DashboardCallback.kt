/*
 * Runs one of four callbacks selected by [kind], and each reads [target] and the argument as
 * different types. Kind 0 opens the rewards screen, kind 1 looks up a billing address and kind 2
 * moves from registration method selection to PIN creation. Any other kind starts a MivoFen
 * coroutine on the options view model. Only kind 1 returns a real value; the others return Unit.
 */
package app.dashboard.actions

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import base.ViewModelCoroutines
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.domain.model.dashboard.StickerData
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenCoroutine
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel
import hu.jalbenex.core.ui.rewards.RewardsData
import app.ext.openScreen
import java.io.Serializable

class DashboardCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val data = p1 as StickerData
            val screen = target as DashboardFragment
            val data1 = RewardsData(startDestination = "START_DESTINATION_BCM")
            val bundle = Bundle()
            // The sticker data is not used. RewardsData is stored under "rewardsData" as a
            // Parcelable if its class implements Parcelable, otherwise as a Serializable, and if
            // neither holds, the bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                bundle.putParcelable("rewardsData", data1 as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                bundle.putSerializable("rewardsData", data1 as Serializable)
            }
            screen.openScreen(R.id.rewardsFragment, false, bundle, 2)
            Unit
        }

        1 -> {
            (p1 as BillingAddressResponse).billingAddressList.firstOrNull {
                it.id == target as String
            }
        }

        2 -> {
            val context = p1 as Context
            (target as RegistrationMethodSelectorFragment).findNavController().navigate(R.id.createPinFragment, null)
            Unit
        }

        else -> {
            val hash = p1 as String
            val fragment = target as MivoFenOptionsFragment
            val viewModel = fragment.getViewModel() as MivoFenOptionsViewModel
            val paymentBundle: PaymentBundle = fragment.args.paymentBundle
            // The payment bundle comes from the fragment's navigation arguments, and the hash
            // comes from the callback argument.
            ViewModelCoroutines.launch(
                viewModel,
                MivoFenCoroutine(viewModel, paymentBundle, hash, null),
            )
            Unit
        }
    }
}
