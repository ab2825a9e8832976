/*
 * Keeps payment arguments in an Android Bundle: a BasePaymentArgs wraps the Bundle, and its nested
 * builder writes keys into that same Bundle through setters that return the concrete builder for
 * chaining. build() then adds the subclass's merchant account and type of payment.
 */
package app.bundle

import android.os.Build
import android.os.Bundle

/**
 * Base class for payment arguments.
 *
 * It contains the [arguments], and the [cardSavedLocation] that is loaded
 * from the arguments.
 *
 * The arguments are set by a [BasePaymentBuilder], that contains
 * specific methods.
 */
abstract class BasePaymentArgs(val arguments: Bundle = Bundle()) {

    /**
     * An absent key gives null; before Android 13 a stored value that is not an enum also gives
     * null.
     */
    fun <E : Enum<E>> cardSavedLocation(): E? {
        val cardSavedLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CardLocationBundle.getCardSavedLocation(arguments)
        } else {
            arguments.getSerializable("cardSavedLocation") as? Enum<*>
        }
        return cardSavedLocation as E?
    }

    abstract class BasePaymentBuilder<T : BasePaymentArgs, B : BasePaymentBuilder<T, B>>(arguments: Bundle) {

        abstract fun createArgs(arguments: Bundle): T
        abstract fun provideSelf(): B

        val self: B
        val arguments: Bundle

        /**
         * createArgs and provideSelf run here, before subclass properties such as context are
         * assigned, so overrides may use only their argument and this.
         */
        init {
            val instance: T = createArgs(arguments)

            this.self = provideSelf()
            this.arguments = instance.arguments
        }

        fun setPaymentAuthorizationCode(authorizationCode: String): B {
            arguments.putString("paymentAuthorizationCode", authorizationCode)
            return self
        }

        fun setSetCardAsDefault(setCardAsDefault: Boolean): B {
            arguments.putBoolean("setCardAsDefault", setCardAsDefault)
            return self
        }

        fun <E : Enum<E>> setCardSavedLocation(cardSavedLocation: E): B {
            arguments.putSerializable("cardSavedLocation", cardSavedLocation)
            return self
        }

        abstract fun applyMerchantAccount(): B
        abstract fun applyTypeOfPayment(): B

        fun <E : Enum<E>> setPaymentType(paymentType: E): B {
            arguments.putSerializable("paymentType", paymentType)
            return self
        }

        /**
         * Applying these after all setters lets a subclass that writes a key unconditionally
         * replace any earlier value for that key.
         */
        fun build(): Bundle {
            applyMerchantAccount()
            applyTypeOfPayment()
            return arguments
        }
    }
}
