/*
 * Singleton profile block for entering a promo code, using the chevron view id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object PromoCode : BaseProfileBlockData(
    icon = R.drawable.ic_promo,
    title = R.string.promo_code_enter_title,
    showMoreInfoText = R.id.profileBlockMoreInfoChevronIv
)
