/*
 * Builds a card model from an Adyen StoredPaymentMethod and supplies its display values.
 * fromStoredPaymentMethod copies the id, brand, last four digits and a month/year expiry, and
 * keeps the source object. getBrandIcon maps four brand codes to drawables and sends any other
 * brand to a fallback. The masked number and expiry are formatted from string resources and need a
 * Context.
 */
package hu.jalbenex.core.domain.model.pap.paymentandbilling

import android.content.Context
import app.di.AutoLoginModel
import app.di.formatResource
import com.adyen.checkout.components.core.StoredPaymentMethod
import java.io.Serializable
import kotlin.jvm.Transient

data class StoredCard(
    val id: String,
    val brand: String,
    val lastFourDigit: String,
    val expiryDate: String,
    val isDefault: Boolean,
    @Transient val storedPaymentMethod: StoredPaymentMethod
) : AutoLoginModel, Serializable {
    // Drawable resource ids for the card brands
    fun getBrandIcon() = when (brand) {
        "visa" -> 2131231549
        "mc" -> 2131231309
        "maestro" -> 2131231278
        "amex" -> 2131231073
        else -> 2131231185
    }

    fun getMaskedCardNumber(context: Context) =
        formatResource(2132018778, context, lastFourDigit)

    fun getExpiryDate(context: Context) =
        formatResource(2132018777, context, expiryDate)

    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false

    companion object {
        /**
         * Throws NullPointerException if any copied field is null; month "03" and year "2030" give
         * the expiry "03/2030".
         */
        fun fromStoredPaymentMethod(
            storedPaymentMethod: StoredPaymentMethod,
            isDefault: Boolean = false
        ): StoredCard {
            return StoredCard(
                id = storedPaymentMethod.id!!,
                brand = storedPaymentMethod.brand!!,
                lastFourDigit = storedPaymentMethod.lastFour!!,
                expiryDate =
                    storedPaymentMethod.expiryMonth!! + "/" + storedPaymentMethod.expiryYear!!,
                isDefault = isDefault,
                storedPaymentMethod = storedPaymentMethod
            )
        }
    }
}
