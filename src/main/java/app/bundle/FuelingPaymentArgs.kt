/*
 * Builds the Bundle for a fueling payment with two builders that share the base setters.
 * FuelingPaymentBuilder always writes the fueling merchant account, while Builder keeps one
 * already stored and adds setters for station, pump, billing and transaction data. Both set the
 * type of payment to FUELING when build() runs.
 */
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

        /**
         * Returning this gives the base class a typed self, so chained calls keep
         * FuelingPaymentBuilder's own type.
         */
        override fun provideSelf(): FuelingPaymentBuilder = this

        override fun createArgs(arguments: Bundle): FuelingPaymentArgs {
            return FuelingPaymentArgs(arguments)
        }

        /**
         * Overwrites the key on every build(), so a merchant account stored beforehand is replaced
         * by the string resource.
         */
        override fun applyMerchantAccount(): FuelingPaymentBuilder {
            arguments.putString("merchantAccount", context.getString(R.string.fueling_merchant))
            return self
        }

        override fun applyTypeOfPayment(): FuelingPaymentBuilder {
            arguments.putSerializable("typeOfPayment", TypeOfPayment.FUELING)
            return self
        }
    }

    // The builder the fueling payment screens call: each set* stores one argument that FuelingPaymentService reads back.
    class Builder(val context: Context, arguments: Bundle? = null) :
        BasePaymentArgs.BasePaymentBuilder<FuelingPaymentArgs, Builder>(arguments ?: Bundle()) {

        override fun provideSelf(): Builder = this

        override fun createArgs(arguments: Bundle): FuelingPaymentArgs = FuelingPaymentArgs(arguments)

        override fun applyMerchantAccount(): Builder {
            // The check is for null rather than containsKey, so a key stored with a null value is
            // also filled from the resource, and a setMerchantAccount call made before build() is
            // kept.
            if (arguments.getString("merchantAccount") == null) {
                arguments.putString("merchantAccount", context.getString(R.string.fueling_merchant))
            }
            return self
        }

        override fun applyTypeOfPayment(): Builder {
            arguments.putSerializable("typeOfPayment", TypeOfPayment.FUELING)
            return self
        }

        fun setMerchantAccount(merchantAccount: String): Builder {
            arguments.putString("merchantAccount", merchantAccount)
            return self
        }

        fun setForceSaveCard(forceSaveCard: Boolean): Builder {
            arguments.putBoolean("forceSaveCard", forceSaveCard)
            return self
        }

        /**
         * Writes the same key as setCardSavedLocation, so whichever of the two runs last decides
         * what cardSavedLocation() returns.
         */
        fun <E : Enum<E>> setComesFromFueling(location: E): Builder {
            arguments.putSerializable("cardSavedLocation", location)
            return self
        }

        /**
         * A null siteId still stores the key with a null value, as the other nullable string
         * setters here also do.
         */
        fun setSiteId(siteId: String?): Builder {
            arguments.putString("siteId", siteId)
            return self
        }

        fun setBillingAddressId(billingAddressId: String?): Builder {
            arguments.putString("billingAddressId", billingAddressId)
            return self
        }

        fun setStationId(stationId: String?): Builder {
            arguments.putString("stationId", stationId)
            return self
        }

        fun setPumpId(pumpId: Int?): Builder {
            // putInt needs a value, so null removes the key instead, leaving no pump from an
            // earlier call on a reused Bundle.
            if (pumpId != null) arguments.putInt("pumpId", pumpId) else arguments.remove("pumpId")
            return self
        }

        // The PIN screen's authorisation code, when the payment was confirmed with the PIN
        fun commentResponse(paymentAuthorizationCode: String?): Builder {
            // A null code leaves any code already stored untouched.
            if (paymentAuthorizationCode != null) setPaymentAuthorizationCode(paymentAuthorizationCode)
            return self
        }

        fun setPostPaymentTransactionId(transactionId: String?): Builder {
            arguments.putString("transactionId", transactionId)
            return self
        }
    }
}
