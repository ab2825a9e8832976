/*
 * Shows the intro screen of the setup flow and hands the user onward from it. On view creation it
 * hides the bottom bar, reports an analytics event for appearance, and wires the close, start and
 * help buttons; start and help also report their own events. It listens for a setup-flow result,
 * opening the QR code screen on success and an error toast on failure. Only one view state exists,
 * so rendering does nothing.
 */
package hu.jalbenex.core.ui.pap.setupflow.intro

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.setSafeOnClickListener
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import app.ui.binding.FragmentSetupFlowIntroBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.util.PaymentUtils
import mvi.coreViewModel
import app.setupflow.IntroInitialState
import app.setupflow.IntroState
import app.setupflow.SetupFlowIntroFragmentArgs
import setupflow.SetupFlowIntroFragmentDirections
import app.setupflow.SetupFlowIntroViewModel
import app.setupflow.StartButtonListener

class SetupFlowIntroFragment :
    BaseFragment<FragmentSetupFlowIntroBinding, IntroState, SetupFlowIntroViewModel>(
        FragmentSetupFlowIntroBinding::bind
    ) {

    override val layoutId: Int
        get() = R.layout.fragment_setup_flow_intro

    override fun createViewModel(): SetupFlowIntroViewModel = coreViewModel()

    val args: SetupFlowIntroFragmentArgs by navArgs()

    /**
     * The screen view is tracked on every resume, so returning to this screen from another one
     * counts again.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_INTRO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // This runs each time the view is created, so the appeared event can be sent more than
        // once per fragment, for example after coming back from the back stack.
        viewModel.sendIntroScreenAppearedEvent(args.setupFlowStartingPoint)
        binding.toolbar.setNavigationButton(R.drawable.ic_close) { findNavController().popBackStack() }
        // The analytics event is sent before StartButtonListener handles the click, so it is
        // recorded ahead of any navigation that listener starts.
        binding.startButton.setSafeOnClickListener {
            viewModel.sendIntroScreenContinueButtonTappedEvent()
            StartButtonListener(this).onClick(it)
        }
        binding.helpButton.setSafeOnClickListener { viewModel.sendIntroScreenHelpButtonTappedEvent() }

        // The key must match the one the result is set under. Success opens the QR code screen
        // configured as I_AM_AT_DIFFERENT_STATION, and Failure shows the no-station error in
        // binding.errorToast.
        observeResult("SETUP_FLOW_RESULT") { result: SetupFlowHelper.SetupFlowResult ->
            when (result) {
                is SetupFlowHelper.SetupFlowResult.Success -> findNavController().navigateSafe(
                    SetupFlowIntroFragmentDirections.actionSetupFlowIntroToTaldeLioQrCode(
                        TaldeLioQrCodeScreenConfig.I_AM_AT_DIFFERENT_STATION
                    ),
                    null
                )

                is SetupFlowHelper.SetupFlowResult.Failure -> PaymentUtils.showPaymentError(
                    requireContext(),
                    viewModel.analyticsManager,
                    binding.errorToast,
                    R.string.dev_no_station_found
                )
            }
        }
    }

    /**
     * IntroInitialState is the only handled state and needs no rendering.
     */
    override fun renderViewState(viewState: IntroState) {
        when (viewState) {
            is IntroInitialState -> Unit
        }
    }
}
