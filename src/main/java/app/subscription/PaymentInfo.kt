/*
 * Payment-method state: whether an id exists, the stored card if present, and whether loading
 * finished.
 */
package app.subscription

import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard

data class PaymentInfo(
    val hasPaymentMethodId: Boolean, val paymentMethod: StoredCard?, val isLoaded: Boolean
)
