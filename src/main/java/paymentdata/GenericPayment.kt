package paymentdata

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import app.bundle.BasePaymentArgs
import hu.jalbenex.core.R
import hu.jalbenex.core.util.PaymentHelper.TypeOfPayment
import hu.jalbenex.core.util.analytics.event.payment.PapCreditCardAddedEvent

/**
 * Arguments of a card payment started from the setup flow: its title, type and merchant account.
 */
class GenericPayment(arguments: Bundle = Bundle()) : BasePaymentArgs(arguments) {

    /**
     * Builder for the [GenericPayment], holds a reference to the current [Context] so it can access
     * [Context.getString]; [additionalData] are arguments set before, which it adds to.
     */
    class GenericPaymentBuilder(
        val context: Context,
        @StringRes
        val titleRes: Int,
        val type: TypeOfPayment,
        additionalData: Bundle? = null
    ) : BasePaymentArgs.BasePaymentBuilder<GenericPayment, GenericPaymentBuilder>(additionalData ?: Bundle()) {

        override fun provideSelf(): GenericPaymentBuilder = this

        override fun createArgs(arguments: Bundle): GenericPayment {
            return GenericPayment(arguments)
        }

        // A first card becomes the default payment method
        fun setAutoSetPaymentMethodAsDefault(autoSetPaymentMethodAsDefault: Boolean): GenericPaymentBuilder =
            setSetCardAsDefault(autoSetPaymentMethodAsDefault)

        fun setCardSavedFrom(location: PapCreditCardAddedEvent.Location): GenericPaymentBuilder {
            arguments.putSerializable("cardSavedLocation", location)
            return self
        }

        override fun applyMerchantAccount(): GenericPaymentBuilder {
            arguments.putString("merchantAccount", context.getString(R.string.checkout_merchant_account))
            arguments.putString("title", context.getString(titleRes))
            return self
        }

        override fun applyTypeOfPayment(): GenericPaymentBuilder {
            arguments.putSerializable("typeOfPayment", type)
            return self
        }
    }
}
