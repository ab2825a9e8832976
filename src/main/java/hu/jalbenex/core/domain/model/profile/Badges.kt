/*
 * Profile block singleton with the wallet icon, rewards title and rewards navigation id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object Badges : BaseProfileBlockData(
    icon = R.drawable.ic_wallet,
    title = R.string.rewards,
    menuId = R.id.navigation_rewards
)
