/*
 * Turns payment and PIN-check outcomes into UI: a blocking alert for failed payments, an EnterPin
 * state built from a PIN-check response, and navigation to the dashboard with a payment-failed
 * modal request. The two PIN methods share one mapping, which also reports a blocked PIN through
 * the callback given at construction. The dialog and modal helpers sit in the companion and a
 * nested object, so they need no instance.
 */
package pap.payment

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ext.openScreen
import app.ext.popToStartDestination
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.ui.dashboard.DashboardFragment.PaymentFailedModalType
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import mvi.UiEvent
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider
import pin.state.EnterPin

/**
 * onStateChanged receives PinBlockedState whenever a checked PIN response is flagged as blocked.
 */
class PaymentFailedDialogHelper(private val onStateChanged: (UiEvent) -> Unit) {

    object PinBlockedState : UiEvent

    companion object {
        /**
         * Builds an alert whose title, message and button labels depend on isPostPayment. getText
         * is always called with false as its second argument, and each button only runs the
         * matching callback.
         */
        fun showAlertDialog(
            isPostPayment: Boolean,
            context: Context,
            getText: (Int, Boolean) -> CharSequence,
            onNeutralButtonClick: () -> Unit,
            onPositiveButtonClicked: () -> Unit
        ) {
            if (isPostPayment) {
                AlertDialog.Builder(context).apply {
                    // Back presses and outside touches don't dismiss the dialog, so the user has
                    // to choose one of the two buttons.
                    this.setCancelable(false)
                    this.setTitle(getText(R.string.payment_failed_post_payment_title, false))
                    this.setMessage(getText(R.string.payment_failed_post_payment_message, false))
                    this.setNeutralButton(getText(R.string.go_to_activities, false)) { _, _ -> onNeutralButtonClick() }
                    this.setPositiveButton(getText(R.string.go_to_stations_near_me_post_payment, false)) { _, _ -> onPositiveButtonClicked() }
                }.show()
            } else {
                AlertDialog.Builder(context).apply {
                    this.setCancelable(false)
                    this.setTitle(getText(R.string.payment_failed_pre_payment_title, false))
                    this.setMessage(getText(R.string.payment_failed_pre_payment_message, false))
                    this.setNeutralButton(getText(R.string.try_again, false)) { _, _ -> onNeutralButtonClick() }
                    this.setPositiveButton(getText(R.string.go_to_stations_near_me, false)) { _, _ -> onPositiveButtonClicked() }
                }.show()
            }
        }
    }

    /**
     * Both public entry points pass their arguments straight to b, so they behave identically.
     */
    fun rejectedPinState(resp: CheckPinResponse, isPostPayment: Boolean, isPreauthorization: Boolean, isSubscription: Boolean) = b(resp, isPostPayment, isPreauthorization, isSubscription)

    fun handleCheckPinResponse(resp: CheckPinResponse, isPostPayment: Boolean, isPreauthorization: Boolean, isSubscription: Boolean) =
        b(resp, isPostPayment, isPreauthorization, isSubscription)

    fun b(
        resp: CheckPinResponse,
        isPostPayment: Boolean,
        isPreauthorization: Boolean,
        isSubscription: Boolean
    ): EnterPin {
        // Branches are tested in order, so preauthorization wins over every response field. For
        // example, isPreauthorization=true with isBlocked=true gives the preauthorization message
        // and storedPinOutdated=true, and PinBlockedState is not emitted.
        return when {
            isPreauthorization -> {
                EnterPin(errorMessage = R.string.enter_pin_info_preauthorization, storedPinOutdated = true)
            }
            // isBlocked is nullable, and only an explicit true counts. The blocked event is
            // emitted before a state with no message is returned.
            resp.isBlocked == true -> {
                onStateChanged(PinBlockedState)
                EnterPin(errorMessage = null, storedPinOutdated = isPostPayment)
            }
            // Two remaining attempts get a general warning. One remaining attempt gets a
            // last-attempt text, which is a different string for subscriptions.
            resp.attemptsLeft == 2 -> {
                EnterPin(errorMessage = R.string.enter_pin_info_last_two_attempts_warning, storedPinOutdated = isPostPayment)
            }
            resp.attemptsLeft == 1 -> {
                if (isSubscription){
                    EnterPin(errorMessage = R.string.enter_pin_info_last_attempt_warning_complain, storedPinOutdated = isPostPayment)
                }else {
                    EnterPin(errorMessage = R.string.enter_pin_info_last_attempt_warning, storedPinOutdated = isPostPayment)
                }
            }
            else -> {
                // This branch is reached only when isPreauthorization is false, so
                // storedPinOutdated is false here. For example, attemptsLeft=3 or null gives no
                // message and false.
                EnterPin(errorMessage = null, storedPinOutdated = isPreauthorization)
            }
        }
    }

    /**
     * Sends the user to the dashboard with arguments asking it to show a payment-failed modal
     * whose type follows from the payment kind.
     */
    object PaymentFailedModal {
        /**
         * Same behaviour as showPaymentFailedModal, with the same arguments.
         */
        fun showPinBlockedMessage(fragment: Fragment, isPostPayment: Boolean?, typeOfPayment: TypeOfPayment) = showPaymentFailedModal(fragment, isPostPayment, typeOfPayment)
        fun showPaymentFailedModal(fragment: Fragment, isPostPayment: Boolean?, typeOfPayment: TypeOfPayment) {
            // The back stack is popped to its start destination before navigating only for fueling
            // with an unknown (null) isPostPayment.
            if (typeOfPayment == TypeOfPayment.Fueling) {
                if (isPostPayment == null) {
                    NavControllerProvider.findNavController(fragment).popToStartDestination()
                }
            }

            val bundle = Bundle().apply {
                putBoolean("SHOW_PAYMENT_FAILED_MODAL", true)
                // The stored value is a modal type rather than a boolean. Subscriptions get
                // GENERIC, fueling with isPostPayment true gets POST_PAYMENT, and fueling with
                // false or null gets PRE_PAYMENT.
                putSerializable(
                    "PAYMENT_FAILED_MODAL_IS_SUBSCRIPTION",
                    when (typeOfPayment) {
                        is TypeOfPayment.Subscription -> PaymentFailedModalType.GENERIC
                        is TypeOfPayment.Fueling -> {
                            if (isPostPayment == true) PaymentFailedModalType.POST_PAYMENT
                            else PaymentFailedModalType.PRE_PAYMENT
                        }
                    }
                )
            }
            // Opens the dashboard with popUpToInclusive off, passing the modal flag and type in
            // the bundle.
            fragment.openScreen(
                R.id.action_to_dashboard,
                popUpToInclusive = false,
                args = bundle
            )
        }
    }
}
