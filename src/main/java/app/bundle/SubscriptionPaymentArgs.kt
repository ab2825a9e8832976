package app.bundle

import hu.jalbenex.core.R
import android.content.Context
import android.os.Bundle
import hu.jalbenex.core.util.PaymentHelper.TypeOfPayment

/**
 * Arguments of a subscription payment.
 */
class SubscriptionPaymentArgs(arguments: Bundle = Bundle()) : BasePaymentArgs(arguments) {

    class SubscriptionPaymentBuilder(val context: Context, arguments: Bundle) :
        BasePaymentArgs.BasePaymentBuilder<SubscriptionPaymentArgs, SubscriptionPaymentBuilder>(arguments) {

        override fun provideSelf(): SubscriptionPaymentBuilder = this

        override fun createArgs(arguments: Bundle): SubscriptionPaymentArgs {
            return SubscriptionPaymentArgs(arguments)
        }

        override fun applyMerchantAccount(): SubscriptionPaymentBuilder {
            arguments.putString("merchantAccount", context.getString(R.string.subscription_merchant))
            return self
        }

        override fun applyTypeOfPayment(): SubscriptionPaymentBuilder {
            arguments.putSerializable("typeOfPayment", TypeOfPayment.SUBSCRIPTION)
            return self
        }
    }
}
