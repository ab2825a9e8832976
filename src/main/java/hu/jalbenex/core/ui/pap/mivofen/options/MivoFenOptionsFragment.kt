/*
 * Shows the fueling options for one pump, built from the payment bundle passed in the navigation
 * arguments, and routes the user onward from there. The view model drives the screen in two ways:
 * renderState shows or hides a full-screen loading overlay, and handleEvent turns each UiEvent
 * into a dialog or a navigation step. A PIN check leads to a blocked-payment dialog, the PIN entry
 * screen or the PIN pre-setup flow. When an authorization code comes back as a result, the payment
 * is processed, and the view model then reports either post-payment data or service
 * unavailability.
 */
package hu.jalbenex.core.ui.pap.mivofen.options

import hu.jalbenex.core.ui.pap.pin.show
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.analytics.pap.PapFuelingMethodStartedEvent as AnalyticsStatusEvent
import app.core.CoreApplication
import authorization.AuthorizationClickListener
import base.BaseFragment
import clicks.setSafeOnClickListener
import app.fueling.nav.FuelingActionBase
import app.ui.click.FragmentClickListener
import app.fuel.click.FuelAmountOptionsClickListener as FuelingConfirmClickListener
import app.ext.getFormattedString
import app.ext.getRemoteStringFor
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.fueling.nav.ActionMivoFenOptionsToUnableToReservePump
import app.fueling.nav.ActionMivoFenOptionsToFuelingInfo as ActionToFuelingInfo
import app.fueling.nav.DialogResultListener
import app.fueling.nav.KeepPhoneCloseToggleListener
import fuelamount.PaymentBlockedCallback
import app.fueling.nav.PaymentBundleToggleListener
import app.fueling.nav.SecondOptionClickListener
import app.fueling.nav.MivoFenOptionsFragmentArgs
import app.fueling.nav.SelectOptionClickListener
import fuelamount.Values
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMivoFenOptionsBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import app.fuel.click.ActionClickListener as FuelingInfoClickListener
import mvi.UiEvent
import mvi.ViewModelInjector
import pap.payment.PaymentFailedDialogHelper
import toolbar.ToolbarNavigationListener

class MivoFenOptionsFragment :
    BaseFragment<FragmentMivoFenOptionsBinding, Values, MivoFenOptionsViewModel>(
        FragmentMivoFenOptionsBinding::bind
    ) {

    /**
     * Read lazily from the fragment arguments, so every use of args.paymentBundle needs the
     * fragment to have been opened with these arguments.
     */
    val args: MivoFenOptionsFragmentArgs by navArgs()

    override val layoutId: Int get() {
        return R.layout.fragment_select_fuel_amount_options
    }

    /**
     * Base handling runs first; only the four events below are acted on, and any other event is
     * ignored here.
     */
    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        when (event) {
            MivoFenOptionsViewModel.ShowGenericError -> {
                PaymentUtils.showPaymentError(
                    requireContext(),
                    viewModel.analyticsManager,
                    binding.errorToast,
                    R.string.core_payment_error_txt
                )
            }

            is MivoFenOptionsViewModel.OnHasPinResult -> {
                // Blocked is checked before hasPin, so a blocked user who has a PIN still gets the
                // failure dialog instead of PIN entry.
                if (event.hasPinResponse.isBlocked) {
                    // Passes navigateToDashboard as a function reference and a
                    // PaymentBlockedCallback bound to this fragment, together with a lookup for
                    // remote strings.
                    viewModel.paymentFailedDialogHelper.show(
                        true,
                        requireContext(),
                        this::getRemoteStringFor,
                        ::navigateToDashboard,
                        PaymentBlockedCallback(this),
                    )
                } else if (event.hasPinResponse.hasPin) {
                    // A PIN already exists, so the user goes straight to PIN input for a fueling
                    // payment in the payment flow.
                    PinInputFragment.navigate(
                        this, PinInputData(
                            AuthenticationSource.PAYMENT_FLOW,
                            true,
                            false,
                            TypeOfPayment.Fueling,
                        )
                    )
                } else {
                    // No PIN yet, so the PIN pre-setup flow opens with DASHBOARD as its starting
                    // point.
                    PreSetupPinFragment.open(
                        this,
                        AuthenticationSource.PAYMENT_FLOW,
                        SetupFlowStartingPoint.DASHBOARD,
                        TypeOfPayment.Fueling,
                    )
                }
            }

            is MivoFenOptionsViewModel.PostPaymentDataReady -> findNavController().navigateSafe(
                ActionToFuelingInfo(
                    FuelingInfoData(
                        event.postPaymentData.transactionId,
                        args.paymentBundle.garriMexSource,
                        null,
                        true,
                        event.postPaymentData.hashedPin,
                        args.paymentBundle,
                    )
                ),
                null
            )

            is MivoFenOptionsViewModel.ShowServiceUnavailable -> findNavController().navigateSafe(
                ActionMivoFenOptionsToUnableToReservePump(
                    UnableToReservePumpData(
                        args.paymentBundle.garriMexSource,
                        null,
                        true,
                    )
                ),
                null
            )

            else -> {
                // no-op
            }
        }
    }

    /**
     * Despite its name, this shows the payment-failed modal for a fueling payment and does not
     * call the nav controller itself.
     */
    private fun navigateToDashboard() {
        PaymentFailedDialogHelper.PaymentFailedModal.showPaymentFailedModal(this, true, TypeOfPayment.Fueling)
    }

    override fun createViewModel(): MivoFenOptionsViewModel {
        // A null context, or an application that is not a CoreApplication, both end in the
        // IllegalStateException below, so this must run while the fragment is attached.
        val factory = (context?.applicationContext as? CoreApplication)
            ?.appComponent()
            ?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Keyed to this fragment's viewModelStore, so the same view model instance survives
        // configuration changes of this fragment.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[MivoFenOptionsViewModel::class.java]
    }

    override fun renderState(viewState: Values) {
        // The when covers both states: ShouldNotLoad hides the loading overlay and
        // LoadingCreationData shows it.
        when (viewState) {
            Values.ShouldNotLoad -> binding.fullScreenLoadingView.root.isVisible = false
            Values.LoadingCreationData -> binding.fullScreenLoadingView.root.isVisible = true
        }
    }

    /**
     * CONFIRM is enabled if keepPhoneCloseToggle is checked or an initial amount was selected
     */
    fun updateConfirmEnabled() {
        // Reads the toggle at call time, so it must be called again whenever the toggle changes.
        // For example, with the toggle unchecked and no selected amount, the button is disabled.
        binding.confirmButton.isEnabled =
            binding.keepPhoneCloseToggle.isChecked || args.paymentBundle.selectedAmount != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so results for this key also reach
        // DialogResultListener across view recreation. The key must match the one the dialog
        // sends.
        setFragmentResultListener("KEY_DIALOG_CLOSE_MODE_REQUEST", DialogResultListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume so that every return to this screen logs a screen view, not only the
        // first creation.
        trackScreenView(ScreenName.PAP_SELECT_FUELING_OPTIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // Station state maps to the analytics status: open gives available and closed gives
        // inactive. It is logged once for each view creation.
        val stationStatus = if (args.paymentBundle.station.isOpen) {
            AnalyticsEnum.PostPaymentStatus.available
        } else {
            AnalyticsEnum.PostPaymentStatus.inactive
        }

        viewModel.analyticsManager.logEvent(AnalyticsStatusEvent(stationStatus))

        binding.toolbar.setNavigation(
            R.drawable.core_ico_arrow_left,
            ToolbarNavigationListener(this, 1),
        )

        // For a closed station only option 1 is disabled and greyed out; option 2 keeps its normal
        // look and click handling.
        if (!args.paymentBundle.station.isOpen) {
            with(binding) {
                with(option1Container) {
                    isEnabled = false
                    backgroundTintList = null

                    // Changing the background resets the padding, so it is restored afterwards
                    val bottom = paddingBottom
                    val start = paddingStart
                    val end = paddingEnd
                    val top = paddingTop
                    // The new background shows the disabled look, and the padding captured above
                    // is put back straight after it.
                    setBackgroundResource(R.drawable.core_bgr_fuel_disabled_option)
                    setPaddingRelative(start, top, end, bottom)
                }
                // The same disabled colour is applied to both the title and the subtitle so that
                // they match the disabled background.
                val color = ContextCompat.getColor(requireContext(), R.color.core_fuel_amount_disabled_text)
                option1Title.setTextColor(color)
                option1Subtitle.setTextColor(color)
                availabilityLabel.isVisible = true
            }
        }

        // The pump number from the bundle is inserted into a localized format string.
        binding.pumpNumberText.text =
            getFormattedString(R.string.mivoFenOptions_pump_number, args.paymentBundle.pump.pumpNumber)
        // The selected-amount row stays hidden unless the bundle carries an amount. The amount is
        // converted to Long and formatted as currency before display.
        args.paymentBundle.selectedAmount?.let {
            binding.selectedAmountText.text = getFormattedString(
                R.string.mivoFenOptions_selected_amount,
                PaymentUtils.formatNumber(it.toLong(), requireContext(), PaymentUtils.NumberType.Currency)
            )
            binding.selectedAmountFields.isVisible = true
        }

        // Each listener receives this fragment. Clicks go through setSafeOnClickListener, while
        // the two toggles use plain checked-change listeners.
        binding.option1Container.setSafeOnClickListener(SelectOptionClickListener(this))
        binding.option2Container.setSafeOnClickListener(SecondOptionClickListener(this))
        binding.keepPhoneCloseToggle.setOnCheckedChangeListener(KeepPhoneCloseToggleListener(this))
        binding.paymentBundleToggle.setOnCheckedChangeListener(PaymentBundleToggleListener(this))
        binding.learnMoreButton.setSafeOnClickListener(FuelingInfoClickListener(this, 2))
        binding.confirmButton.setSafeOnClickListener(FuelingConfirmClickListener(this, 1))
        binding.changeAmountButton.setSafeOnClickListener(FragmentClickListener(this, 2))
        binding.helpButton.setSafeOnClickListener(AuthorizationClickListener(this, 1))

        // When an authorization code result arrives, payment processing runs through
        // launchExclusive. A null code is turned into an empty string, so processPayment always
        // receives a non-null String.
        observeResult<String?>("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT") {
            viewModel.launchExclusive { viewModel.processPayment(args.paymentBundle, it.orEmpty()) }
        }
    }
}
