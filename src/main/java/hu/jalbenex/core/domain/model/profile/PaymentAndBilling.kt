/*
 * Singleton block that ProfileBlockName returns only when the profile data has the payment
 * feature.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object PaymentAndBilling : BaseProfileBlockData(
    icon = R.drawable.ic_credit_card,
    title = R.string.mol_payment_and_billing,
    showMoreInfoText = R.id.profileBlockMoreInfoChevronIv
)
