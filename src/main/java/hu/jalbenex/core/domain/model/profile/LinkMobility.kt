/*
 * Profile block singleton with the link mobility icon, title and navigation id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object LinkMobility : BaseProfileBlockData(
    icon = R.drawable.ic_link_mobility,
    title = R.string.profile_link_mobility,
    menuId = R.id.navigation_linkMobility
)
