package app.bundle

import hu.jalbenex.core.R
import android.content.Context
import android.os.Bundle
import hu.jalbenex.core.util.PaymentHelper.TypeOfPayment

/**
 * Arguments of a fueling payment.
 */
class FuelingPaymentArgs(arguments: Bundle = Bundle()) : BasePaymentArgs(arguments) {

    /**
     * Builder for fueling payments, holds a reference to the current [Context] so it can access [Context.getString].
     */
    class FuelingPaymentBuilder(val context: Context, arguments: Bundle = Bundle()) :
        BasePaymentArgs.BasePaymentBuilder<FuelingPaymentArgs, FuelingPaymentBuilder>(arguments) {

        override fun provideSelf(): FuelingPaymentBuilder = this

        override fun createArgs(arguments: Bundle): FuelingPaymentArgs {
            return FuelingPaymentArgs(arguments)
        }

        override fun applyMerchantAccount(): FuelingPaymentBuilder {
            arguments.putString("merchantAccount", context.getString(R.string.fueling_merchant))
            return self
        }

        override fun applyTypeOfPayment(): FuelingPaymentBuilder {
            arguments.putSerializable("typeOfPayment", TypeOfPayment.FUELING)
            return self
        }
    }
}
