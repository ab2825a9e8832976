package pap.payment

/**
 * The neutral ("try again") button of the payment-failed dialog on the pin screens: the dialog closes itself and the
 * pin entry stays open for the next try, so there is nothing more to do.
 */
class PaymentFailedDialogOptions : () -> Unit {

    override fun invoke() {
    }
}
