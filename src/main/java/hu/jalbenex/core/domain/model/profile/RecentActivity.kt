/*
 * Singleton profile block with the recent-activity icon and title, and the chevron view id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object RecentActivity : BaseProfileBlockData(
        icon = R.drawable.ic_recent_activity,
        title = R.string.profile_recent_activity_label,
        showMoreInfoText = R.id.profileBlockMoreInfoChevronIv
)
