package hu.jalbenex.core.ui.pap.biometricauthentication

import hu.jalbenex.core.ui.pap.track
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseFragment
import privarel.ActionPrivaRelToPinInput
import privarel.ActionPrivaRelToQuitFuelingDialog
import privarel.PrivaRelFragmentArgs
import privarel.PrivaRelViewModel
import privarel.BusyState
import privarel.InitialState
import privarel.ViewState
import app.ui.binding.FragmentPrivaRelBinding
import app.ext.addBackPressCallback
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodFragment
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapBiometricAuthenticationAddedEvent
import navigation.createNavOptions
import mvi.CoreViewModelProvider
import mvi.UiEvent
import mvi.Variant
import clicks.clicks

class PrivaRelFragment :
    BaseFragment<FragmentPrivaRelBinding, ViewState, PrivaRelViewModel>(FragmentPrivaRelBinding::bind) {

    val args by navArgs<PrivaRelFragmentArgs>()

    private var pinRequested = true

    override val layoutId: Int get() = R.layout.fragment_biometric_setup

    override fun createViewModel(): PrivaRelViewModel {
        val variant: Variant = Variant.Default
        val factory = (context?.applicationContext as? CoreApplication)?.component()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${CoreViewModelProvider::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return when (variant) {
            Variant.Default ->
                ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PrivaRelViewModel::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // Without a passed-in authentication code the PIN is asked for once
        if (!args.privaRelData.paymentAuthenticationCode.isNullOrBlank() || !pinRequested) {
            args.privaRelData.paymentAuthenticationCode?.let {
                viewModel.authenticationCode = it
            }
        } else {
            pinRequested = false
            findNavController().navigateSafe(
                ActionPrivaRelToPinInput(
                    PinInputData(
                        AuthenticationSource.SETUP_FLOW,
                        null,
                        false,
                        args.privaRelData.typeOfPayment
                    )
                ),
                null
            )
        }
        with(binding) {
            button.clicks { viewModel.enableBiometricAuthentication(this@PrivaRelFragment) }
            secondaryButton.clicks { viewModel.skipBiometricAuthentication() }
            if (args.privaRelData.source == AuthenticationSource.SETUP_FLOW)
                toolbar.leftIcon.visibility = View.GONE

            toolbar.setRightIconListener(R.drawable.ic_help_circle, ::showHelp)
        }
        observeResult("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT", callback = ::handlePaymentAuthorizationCodeResult)
        addBackPressCallback {
            showQuitDialog()
        }
    }


    override fun onResume() {
        super.onResume()
        trackScreenView(
            when (args.privaRelData.typeOfPayment) {
                is TypeOfPayment.Fueling -> ScreenName.PAP_BIOMETRIC_SETUP
                is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_BIOMETRIC_SETUP
            }
        )
    }


    private fun showHelp() { }

    override fun renderState(viewState: ViewState) {
        when (viewState) {
            is InitialState -> Unit
            is BusyState -> binding.loadingView.root.visibility = View.VISIBLE
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is SetupFlowHelper.Dismissed -> {
                binding.loadingView.root.visibility = View.GONE
                PaymentUtils.showErrorMessage(
                    requireContext(),
                    viewModel.analyticsManager,
                    binding.errorToast,
                    R.string.error_payment_unknown
                )
            }
            is PrivaRelViewModel.ProceedEvent -> {
                val location = when (args.privaRelData.source) {
                    AuthenticationSource.ADD_NEW_PAYMENT_METHOD, AuthenticationSource.PIN_CHANGE -> PapBiometricAuthenticationAddedEvent.Location.profile
                    else -> PapBiometricAuthenticationAddedEvent.Location.setup
                }
                viewModel.analyticsManager.track(PapBiometricAuthenticationAddedEvent(location))
                when (args.privaRelData.source) {
                    AuthenticationSource.SETUP_FLOW -> viewModel.startPayment(
                        args.privaRelData.setupFlowStartingPoint,
                        args.privaRelData.typeOfPayment,
                    )
                    AuthenticationSource.ADD_NEW_PAYMENT_METHOD -> {
                        setResult(
                            "KEY_PAYMENT_AUTHORIZATION_CODE_RESULT",
                            viewModel.authenticationCode,
                            R.id.set_biometric_nav_graph
                        )
                        findNavController().popBackStack(
                            R.id.set_biometric_nav_graph,
                            false
                        )
                    }
                    else -> findNavController().navigateUp()
                }
            }
            is SetupFlowHelper.OnPaymentMethodsResult -> {
                val paymentMethodsLoadedAfterExtension =
                    event.paymentMethods.storedPaymentMethods.isNullOrEmpty().not()
                if (paymentMethodsLoadedAfterExtension && viewModel.setupFlowHelper.loadPaymentMethods.shouldLoad()) {
                    viewModel.setupFlowHelper.setTypeOfPayment(args.privaRelData.typeOfPayment)
                    setResult(
                        "SETUP_FLOW_RESULT",
                        SetupFlowHelper.SetupFlowResult.Success(null),
                        args.privaRelData.setupFlowStartingPoint.destinationId,
                    )
                    findNavController().popBackStack(
                        args.privaRelData.setupFlowStartingPoint.destinationId,
                        false,
                    )
                } else if (paymentMethodsLoadedAfterExtension) {
                    viewModel.setupFlowHelper.setTypeOfPayment(args.privaRelData.typeOfPayment)
                    SetupCompletedFragment.SetupCompletedNavigator.navigate(
                        source = this,
                        data = SetupCompletedData(
                            args.privaRelData.setupFlowStartingPoint,
                            args.privaRelData.typeOfPayment
                        ),
                        navOptions = createNavOptions(
                            args.privaRelData.setupFlowStartingPoint.destinationId,
                            shouldPopNavigationRoot = false
                        )
                    )
                } else {
                    SetupFlowAddPaymentMethodFragment.SetupFlowAddPaymentMethodLauncher.launch(
                        source = this,
                        data = SetupFlowAddPaymentMethodData(
                            viewModel.authenticationCode,
                            args.privaRelData.setupFlowStartingPoint,
                            args.privaRelData.typeOfPayment
                        ),
                        options = createNavOptions(
                            args.privaRelData.setupFlowStartingPoint.destinationId,
                            shouldPopNavigationRoot = false
                        )
                    )
                }
            }
            else -> super.handleEvent(event)
        }
    }

    fun showQuitDialog() {
        findNavController().navigateSafe(
            ActionPrivaRelToQuitFuelingDialog(
                QuitFuelingDialogData(
                    screenConfig = QuitFuelingScreenConfig.SETUP_FLOW,
                    transactionId = null,
                    source = args.privaRelData.source,
                    previousScreenName = ScreenName.PAP_BIOMETRIC_SETUP
                )
            ),
            null
        )
    }

    private fun handlePaymentAuthorizationCodeResult(paymentAuthorizationCode: String) {
        viewModel.authenticationCode = paymentAuthorizationCode
    }
}
