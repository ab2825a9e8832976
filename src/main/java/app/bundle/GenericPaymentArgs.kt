package app.bundle

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import hu.jalbenex.core.util.PaymentHelper.TypeOfPayment

/**
 * Arguments of a payment with a given type and merchant account.
 */
class GenericPaymentArgs(arguments: Bundle = Bundle()) : BasePaymentArgs(arguments) {

    /**
     * Builder for the [GenericPaymentArgs], holds a reference to the current
     * [Context] so it can access [Context.getString].
     */
    class GenericPaymentBuilder(
        val context: Context,
        @StringRes
        val merchantAccountRes: Int,
        val paymentType: TypeOfPayment,
        arguments: Bundle = Bundle()
    ) : BasePaymentArgs.BasePaymentBuilder<GenericPaymentArgs, GenericPaymentBuilder>(arguments) {

        override fun provideSelf(): GenericPaymentBuilder = this

        override fun createArgs(arguments: Bundle): GenericPaymentArgs {
            return GenericPaymentArgs(arguments)
        }

        override fun applyMerchantAccount(): GenericPaymentBuilder {
            arguments.putString("merchantAccount", context.getString(merchantAccountRes))
            return self
        }

        override fun applyTypeOfPayment(): GenericPaymentBuilder {
            arguments.putSerializable("typeOfPayment", paymentType)
            return self
        }
    }
}
