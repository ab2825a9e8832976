/*
 * Singleton profile block whose more-info slot points at the text view id and carries a
 * description string.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object MoreAboutMe : BaseProfileBlockData(
    icon = R.drawable.ic_more_about_me,
    title = R.string.profile_more_about_me_label,
    showMoreInfoText = R.id.profileBlockMoreInfoTextTv,
    moreInfoText = R.string.defining_priorities_description
)
