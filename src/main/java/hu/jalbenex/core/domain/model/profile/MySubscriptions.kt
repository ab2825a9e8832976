/*
 * Singleton profile block with a wallet icon whose more-info slot uses the chevron view id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object MySubscriptions : BaseProfileBlockData(
    icon = R.drawable.ic_wallet,
    title = R.string.profile_my_subscriptions,
    showMoreInfoText = R.id.profileBlockMoreInfoChevronIv
)
