package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

/**
 * @param plasticLoyaltyCardLinked [ProfileData.plasticLoyaltyCardLinked]
 */
data class QuanoVik(val plasticLoyaltyCardLinked: Boolean) : BaseProfileBlockData(
    icon = R.drawable.ic_card,
    title = R.string.profile_hamburger_link_plastic_card_button,
    showMoreInfoText = R.id.profileBlockMoreInfoChevronIv,
    moreInfoText = if (plasticLoyaltyCardLinked) R.string.active else null
)
