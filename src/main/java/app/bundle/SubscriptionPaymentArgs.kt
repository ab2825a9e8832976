/*
 * Builds the Bundle for a subscription payment with two builders over the base setters.
 * SubscriptionPaymentBuilder always writes the subscription merchant account, while Builder keeps
 * one already stored and adds setters for the subscription, billing address and card saving. Both
 * set the type of payment to SUBSCRIPTION on build().
 */
package app.bundle

import hu.jalbenex.core.R
import android.content.Context
import android.os.Bundle
import hu.jalbenex.core.util.PaymentHelper.TypeOfPayment

/**
 * Arguments of a subscription payment.
 */
class SubscriptionPaymentArgs(arguments: Bundle = Bundle()) : BasePaymentArgs(arguments) {

    /**
     * Unlike the fueling builders, both constructors here require a caller-supplied Bundle, which
     * the builder then writes into.
     */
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
    // The builder the subscription purchase screens call: each put* stores one argument that the payment service reads back.
    class Builder(val context: Context, arguments: Bundle) :
        BasePaymentArgs.BasePaymentBuilder<SubscriptionPaymentArgs, Builder>(arguments) {

        override fun provideSelf(): Builder = this

        override fun createArgs(arguments: Bundle): SubscriptionPaymentArgs = SubscriptionPaymentArgs(arguments)

        /**
         * Fills the merchant account from the resource only when none, or null, is stored, so a
         * putMerchantAccount call made before build() is kept.
         */
        override fun applyMerchantAccount(): Builder {
            if (arguments.getString("merchantAccount") == null) {
                arguments.putString("merchantAccount", context.getString(R.string.subscription_merchant))
            }
            return self
        }

        override fun applyTypeOfPayment(): Builder {
            arguments.putSerializable("typeOfPayment", TypeOfPayment.SUBSCRIPTION)
            return self
        }

        // The payment authorisation key the PIN check gave
        fun setKey(key: String): Builder = setPaymentAuthorizationCode(key)

        fun putMerchantAccount(merchantAccount: String): Builder {
            arguments.putString("merchantAccount", merchantAccount)
            return self
        }

        fun forceSaveCard(forceSaveCard: Boolean): Builder {
            arguments.putBoolean("forceSaveCard", forceSaveCard)
            return self
        }

        fun putBillingAddressId(billingAddressId: String?): Builder {
            arguments.putString("billingAddressId", billingAddressId)
            return self
        }

        /**
         * A null subscriptionId still stores the key with a null value, as putBillingAddressId
         * does.
         */
        fun putSubscriptionId(subscriptionId: String?): Builder {
            arguments.putString("subscriptionId", subscriptionId)
            return self
        }

        /**
         * Writes the paymentType key, which is separate from the typeOfPayment key that build()
         * sets to SUBSCRIPTION, so both can be present.
         */
        fun <E : Enum<E>> putPaymentType(paymentType: E): Builder = setPaymentType(paymentType)
    }
}
