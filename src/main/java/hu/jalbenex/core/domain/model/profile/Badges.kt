package hu.jalbenex.core.domain.model.profile

object Badges : BaseProfileBlockData(
    icon = R.drawable.ic_wallet,
    title = R.string.rewards,
    menuId = R.id.navigation_rewards
)
