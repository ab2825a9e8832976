/*
 * Shared fields for profile blocks with an icon and a title. menuId defaults to View.NO_ID when no
 * destination is given, and withArrow defaults to true.
 */
package hu.jalbenex.core.domain.model.profile

abstract class BaseProfileBlockData(
    val icon: Int,
    val title: Int,
    val menuId: Int = android.view.View.NO_ID,
    val subTitle: Int? = null,
    val withArrow: Boolean = true,
    val showMoreInfoText: Int? = null,
    val moreInfoText: Int? = null,
    val showBadge: Boolean = false
) : ProfileBlockData()
