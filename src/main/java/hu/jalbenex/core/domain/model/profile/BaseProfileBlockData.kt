package hu.jalbenex.core.domain.model.profile

abstract class BaseProfileBlockData(
    val icon: Int,
    val title: Int,
    val menuId: Int,
    val subTitle: Int? = null,
    val withArrow: Boolean = true
) : ProfileBlockData()
