package hu.jalbenex.core.ui.dashboard.badge

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// What the dashboard's badge card shows: its icon, texts (as string resources) and title colour.
data class DashboardBadgeItemConfig(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @ColorRes val titleColorRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val subtitle2Res: Int,
    @StringRes val actionTextRes: Int,
)
