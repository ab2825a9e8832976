/*
 * Shows an introductory screen before PIN setup and routes its actions. Callers go through open,
 * which packs the authentication source and payment type into a PreSetupPinData under the "data"
 * key, along with the setup-flow starting point. The fragment reads them back from its nav args to
 * pick the tracked screen name, to decide the toolbar icons and to fill the quit-fueling dialog.
 * Clicks, back presses and the observed result are handed to helper objects built with this
 * fragment.
 */
package hu.jalbenex.core.ui.pap.pin.etc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import app.billing.address.PinSetupResultCallback
import app.billing.address.ViewHolderClickAction
import clicks.bindClick
import app.ext.addBackPressCallback
import app.ext.navigateIfNotSelf
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPreSetupPinBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import app.nav.args.ActionPreSetupPinToQuitFuelingDialog
import app.nav.args.NextStepClickListener
import app.nav.args.PreSetupPinFragmentArgs
import app.nav.args.SetupFlowCheck

class PreSetupPinFragment : BaseBindingFragment<FragmentPreSetupPinBinding>(FragmentPreSetupPinBinding::bind) {

    /**
     * Read lazily from the arguments bundle, so it is only touched once the fragment has
     * arguments; the "data" value set by PreSetupPinNavigator.open is what args.data returns.
     */
    val args: PreSetupPinFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_pre_setup_pin, container, false)

    override fun onResume() {
        super.onResume()
        trackScreenView(
            run {
                // The when is an expression with no else, so a new TypeOfPayment subtype will not
                // compile until it gets a screen name here; the screen view is tracked on every
                // resume, not only the first.
                when (args.data.typeOfPayment) {
                    is TypeOfPayment.Fueling -> ScreenName.PAP_PRE_SETUP_PIN
                    is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_PRE_SETUP_PIN
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        binding.button.bindClick(NextStepClickListener(this))
        // Coming from the setup flow hides the left toolbar icon; any other source keeps whatever
        // the layout shows.
        if (args.data.source == AuthenticationSource.SETUP_FLOW) {
            binding.toolbar.leftIcon.isVisible = false
        }
        binding.toolbar.setRightIconButton(
            R.drawable.ic_close,
            ViewHolderClickAction(this, 1)
        )
        // The key string has to match the one used where the result is set, or this callback is
        // never reached.
        observeResult("KEY_SHOW_SAVE_SUCCESS_TOAST_WITH_MESSAGE", true, PinSetupResultCallback(this, 1))
        addBackPressCallback(SetupFlowCheck(this))
    }

    fun showQuitFuelingDialog() {
        // Only the source comes from the args; the rest is fixed: the setup-flow config, no
        // transaction id, a fuelingAmount of -1 and PAP_PRE_SETUP_PIN as the previous screen,
        // whatever the payment type.
        findNavController().navigateSafe(
            ActionPreSetupPinToQuitFuelingDialog(
                QuitFuelingDialogData(
                    screenConfig = QuitFuelingScreenConfig.SETUP_FLOW,
                    transactionId = null,
                    fuelingAmount = -1L,
                    source = args.data.source,
                    previousScreenName = ScreenName.PAP_PRE_SETUP_PIN
                )
            )
        )
    }

    companion object {
        /**
         * Lets callers open the screen without naming the nested navigator; all four arguments are
         * forwarded unchanged.
         */
        fun open(
            source: Fragment,
            authenticationSource: AuthenticationSource,
            setupFlowStartingPoint: SetupFlowStartingPoint,
            typeOfPayment: TypeOfPayment
        ) = PreSetupPinNavigator.open(source, authenticationSource, setupFlowStartingPoint, typeOfPayment)
    }

    object PreSetupPinNavigator {

        fun open(
            source: Fragment,
            authenticationSource: AuthenticationSource,
            setupFlowStartingPoint: SetupFlowStartingPoint,
            typeOfPayment: TypeOfPayment
        ) {
            // Bundle keys must match the navigation argument names, since args.data reads the
            // value stored under "data" here; authenticationSource and typeOfPayment travel
            // together inside one PreSetupPinData.
            source.findNavController().navigateIfNotSelf(
                R.id.action_preSetupPinFragment,
                bundleOf("data" to PreSetupPinData(authenticationSource, typeOfPayment), "setupFlowStartingPoint" to setupFlowStartingPoint)
            )
        }
    }
}
