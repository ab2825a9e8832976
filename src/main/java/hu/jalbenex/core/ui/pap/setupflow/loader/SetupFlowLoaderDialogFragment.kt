/*
 * Shows a transparent, full-screen loader dialog that starts loading the setup flow when its view
 * is created. It then turns each result event from the view model into the next step: billing
 * address, PIN reset, biometric or PIN setup, adding a payment method, the completion screen, or a
 * return to the screen where the flow started. Launcher packs a SetupFlowLoaderData into the
 * argument bundle and opens this dialog. The args' data supplies the starting point, payment type,
 * additional data and whether loading can be cancelled. Results are set under the key
 * "SETUP_FLOW_RESULT" for the starting point's destination, and then the back stack is popped to
 * that destination.
 */
package hu.jalbenex.core.ui.pap.setupflow.loader

import hu.jalbenex.core.ui.pap.setupflow.util.isBiometricEnabled
import hu.jalbenex.core.ui.pap.setupflow.util.isSetupFlowCompleted
import app.setupflow2.ActionSetupFlowLoaderToPrivaRel as PrivaRelAction
import app.setupflow2.ActionSetupFlowLoaderToPapAddYourBillingAddress as AddYourBillingAddressAction
import app.setupflow2.ActionSetupFlowLoaderToResetYourPinDialog as ResetYourPinDialogAction
import app.setupflow2.ActionSetupFlowLoaderToSetupCompleted as SetupCompletedAction
import app.setupflow2.ActionSetupFlowLoaderToSetupFlowAddPaymentMethod as SetupFlowAddPaymentMethodAction
import app.setupflow2.LoadStartingPointCoroutine
import app.setupflow2.LoadStartingPointWithPaymentCoroutine
import app.setupflow2.LoadSetupFlowCoroutine
import app.setupflow2.SetupFlowLoader
import app.setupflow2.SetupFlowLoaderArgs
import app.setupflow2.SetupFlowLoaderState
import app.ext.dispatchNavigation
import app.ext.navigateIfNotSelf
import app.ext.navigateSafe
import app.ext.setResult
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddYourBillingAddressData
import hu.jalbenex.core.domain.model.pap.biometricid.PrivaRelData
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import java.io.Serializable
import mvi.BaseMviFragment
import mvi.UiEvent
import mvi.daggerViewModel

/**
 * Dialog destination that reacts to view-model events instead of rendering state, with
 * SetupFlowLoader as its view model.
 */
internal class SetupFlowLoaderDialogFragment :
    BaseMviFragment<SetupFlowLoaderState, SetupFlowLoader>() {

    /**
     * Navigation arguments of this destination; Launcher fills the bundle under the key "data",
     * and every branch that returns a result reads args.data.startingPoint from it.
     */
    private val args: SetupFlowLoaderArgs by navArgs()

    override fun createViewModel(): SetupFlowLoader = daggerViewModel()
    /**
     * Left empty because the dialog draws nothing from state; all progress is driven by the events
     * in handleEvent.
     */
    override fun renderViewState(viewState: SetupFlowLoaderState) {}

    /**
     * A statement-form when with no else branch, so any UiEvent other than these four types does
     * nothing here.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is SetupFlowHelper.BillingAddressDataReady -> {
                val startingPoint = event.startingPoint
                val typeOfPayment = event.typeOfPayment

                // With a saved billing address, the flow skips the address screen and goes
                // straight to loading the starting point, passing the event's additional data
                // along.
                if (event.hasSavedBillingAddress) {
                    viewModel.launch(
                        LoadStartingPointCoroutine(
                            viewModel = viewModel,
                            startingPoint = startingPoint,
                            typeOfPayment = typeOfPayment,
                            additionalData = event.additionalData
                        )
                    )
                    // Without this return, the billing address screen below would also open after
                    // the coroutine was launched.
                    return
                }

                // No saved address: open the billing address form, prefilled with the event's full
                // name and email and carrying the starting point and payment type forward.
                findNavController().navigateSafe(
                    AddYourBillingAddressAction(
                        AddYourBillingAddressData(
                            fullName = event.fullName,
                            email = event.email,
                            setupFlowStartingPoint = startingPoint,
                            typeOfPayment = typeOfPayment
                        )
                    ),
                    null
                )
            }

            is SetupFlowHelper.OnHasPinResult -> {
                val hasPinResponse = event.hasPinResponse
                val typeOfPayment = event.typeOfPayment
                // A blocked PIN is checked before hasPin or biometrics, so a blocked user always
                // goes to the reset dialog, whatever the other flags say.
                when (hasPinResponse.isBlocked) {
                    true -> {
                        findNavController().navigateSafe(
                            ResetYourPinDialogAction(typeOfPayment = typeOfPayment),
                            null
                        )
                    }

                    false -> {
                        val hasPin = hasPinResponse.hasPin
                        val startingPoint = event.startingPoint

                        when {
                            // Branch order matters. For example, with hasPin true and biometrics
                            // enabled the user reaches the PrivaRel screen. With hasPin true and
                            // biometrics disabled the second branch loads the starting point with
                            // payment. With hasPin false the else branch opens the pre-setup PIN
                            // screen.
                            hasPin && viewModel.persistentDataSource.isBiometricEnabled() -> {
                                findNavController().navigateSafe(
                                    PrivaRelAction(
                                        PrivaRelData(
                                            null,
                                            source = AuthenticationSource.SETUP_FLOW,
                                            setupFlowStartingPoint = startingPoint,
                                            typeOfPayment = typeOfPayment
                                        )
                                    ),
                                    null
                                )
                            }

                            // Reached only when a PIN exists but biometrics are not enabled,
                            // because the branch above catches the case where both are true.
                            hasPinResponse.hasPin -> {
                                viewModel.launch(
                                    LoadStartingPointWithPaymentCoroutine(
                                        viewModel = viewModel,
                                        startingPoint = startingPoint,
                                        typeOfPayment = typeOfPayment,
                                        additionalData = event.additionalData
                                    )
                                )
                            }

                            else -> {
                                PreSetupPinFragment.PreSetupPinNavigator.open(
                                    source = this,
                                    authenticationSource = AuthenticationSource.SETUP_FLOW,
                                    setupFlowStartingPoint = startingPoint,
                                    typeOfPayment = typeOfPayment
                                )
                            }
                        }
                    }
                }
            }

            is SetupFlowHelper.OnPaymentMethodsResult -> {
                // A null list of stored payment methods and an empty list both count as none,
                // since "== true" turns the null-safe result into false.
                val hasPaymentMethods =
                    event.paymentMethods.storedPaymentMethods?.isNotEmpty() == true
                val additionalData = event.additionalData
                val startingPoint = event.startingPoint

                when {
                    // With payment methods present, the first matching branch wins. Additional
                    // data beats the push-notification case, which beats the completed-flag case.
                    // Example: methods present, additionalData null, starting point
                    // PUSH_NOTIFICATION leads to the second branch.
                    hasPaymentMethods && additionalData != null -> {
                        // The Success result carries the additional data back to the screen that
                        // started the flow.
                        setResult(
                            key = "SETUP_FLOW_RESULT",
                            value = SetupFlowHelper.SetupFlowResult.Success(
                                additionalData = additionalData
                            ),
                            destinationId = args.data.startingPoint.destinationId
                        )

                        // Passing false keeps the starting destination itself on the stack, so it
                        // stays visible to receive the result set above.
                        findNavController().popBackStack(
                            args.data.startingPoint.destinationId,
                            false
                        )
                    }

                    // This branch sets no result. It pops back to the event's starting point,
                    // which has just matched PUSH_NOTIFICATION, then opens the session-expired
                    // dialog inside the ongoing-payments graph.
                    hasPaymentMethods &&
                        startingPoint == SetupFlowStartingPoint.PUSH_NOTIFICATION -> {
                        findNavController().popBackStack(
                            startingPoint.destinationId,
                            false
                        )
                        dispatchNavigation(
                            R.id.nav_fragment_ongoing_payments,
                            R.id.fragment_ongoing_payments_session_expired_dialog,
                            null,
                            null
                        )
                    }

                    // If the setup flow was already completed before, the flow returns Success
                    // with no data instead of showing the completion screen again.
                    hasPaymentMethods &&
                        viewModel.persistentDataSource.isSetupFlowCompleted() -> {
                        setResult(
                            key = "SETUP_FLOW_RESULT",
                            value = SetupFlowHelper.SetupFlowResult.Success(null),
                            destinationId = args.data.startingPoint.destinationId
                        )

                        findNavController().popBackStack(
                            args.data.startingPoint.destinationId,
                            false
                        )
                    }

                    // Payment methods are present, there is no additional data, the start was not
                    // a push notification and setup was not marked completed, so the completion
                    // screen is shown.
                    hasPaymentMethods -> {
                        findNavController().navigateSafe(
                            directions = SetupCompletedAction(
                                SetupCompletedData(
                                    startingPoint = startingPoint,
                                    typeOfPayment = event.typeOfPayment
                                )
                            ),
                            null
                        )
                    }

                    else -> {
                        // Close the ongoing payment flow before asking for a payment method
                        if (startingPoint == SetupFlowStartingPoint.ONGOING_PAYMENT) {
                            (activity as? MainActivity)?.flowManager?.finishFlow(
                                fallbackEffect = null,
                                fallbackDestinationId = null,
                                false
                            )
                        }

                        // Reached when no stored payment methods exist; the add-payment-method
                        // screen receives the starting point and payment type so the flow can
                        // continue from there.
                        findNavController().navigateSafe(
                            SetupFlowAddPaymentMethodAction(
                                addPaymentMethodData = SetupFlowAddPaymentMethodData(
                                    null,
                                    setupFlowStartingPoint = startingPoint,
                                    typeOfPayment = event.typeOfPayment
                                )
                            ),
                            null
                        )
                    }
                }
            }

            is SetupFlowHelper.Dismissed -> {
                // A dismissal reports Failure to the starting destination and then pops back to
                // it, mirroring the success branches.
                setResult(
                    key = "SETUP_FLOW_RESULT",
                    value = SetupFlowHelper.SetupFlowResult.Failure,
                    destinationId = args.data.startingPoint.destinationId
                )

                findNavController().popBackStack(
                    args.data.startingPoint.destinationId,
                    false
                )
            }
        }
    }

    /**
     * Whether back or an outside tap can cancel the loader comes from the launch data.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCancelable(args.data.isLoadingCancellable)
        }

    override fun onStart() {
        super.onStart()

        // The window exists only while a dialog is present, so the null-safe calls skip styling
        // otherwise; a transparent background with MATCH_PARENT makes the loader cover the whole
        // screen.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts here, and its outcome arrives later as one of the events handled in
        // handleEvent.
        args.data.run {
            viewModel.launch(
                LoadSetupFlowCoroutine(
                    viewModel = viewModel,
                    startingPoint = startingPoint,
                    typeOfPayment = typeOfPayment,
                    additionalData = additionalData
                )
            )
        }
    }

    /**
     * Entry point other fragments use to open the loader with its data through their own
     * NavController.
     */
    internal object Launcher {

        @JvmStatic
        fun launch(
            source: Fragment,
            data: SetupFlowLoaderData
        ) {
            val navController = source.findNavController()
            val bundle = Bundle()
            // The type check runs on the SetupFlowLoaderData class, not on the instance.
            // Parcelable is tried first; otherwise the class must be Serializable, which also
            // covers enums, or an UnsupportedOperationException is thrown before any navigation
            // happens.
            if (Parcelable::class.java.isAssignableFrom(SetupFlowLoaderData::class.java)) {
                bundle.putParcelable("data", data as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SetupFlowLoaderData::class.java)) {
                    throw UnsupportedOperationException(
                        SetupFlowLoaderData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("data", data as Serializable)
            }
            // Opens the loader dialog destination with the bundle, whose "data" entry is what
            // navArgs reads back as args.data.
            navController.navigateIfNotSelf(
                resId = R.id.fragment_setup_flow_loader_dialog,
                args = bundle,
                null,
                null
            )
        }
    }
}
