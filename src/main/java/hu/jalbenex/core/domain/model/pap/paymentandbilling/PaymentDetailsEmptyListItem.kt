/*
 * Sealed base for empty-list placeholders that hold icon, title and instruction resource ids.
 */
package hu.jalbenex.core.domain.model.pap.paymentandbilling

import app.di.AutoLoginModel

sealed class PaymentDetailsEmptyListItem(
    val iconResource: Int,
    val titleResource: Int,
    val instructionResource: Int
) : AutoLoginModel
