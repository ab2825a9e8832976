/*
 * Immutable value for one redeemable loyalty card item: image URL, number and barcode text.
 */
package hu.jalbenex.core.domain.model.subscription

import app.di.AutoLoginModel

data class LoyaltyCardRedeemItem(
    val imageUrl: String,
    val number: Int,
    val barcode: String
) : AutoLoginModel
