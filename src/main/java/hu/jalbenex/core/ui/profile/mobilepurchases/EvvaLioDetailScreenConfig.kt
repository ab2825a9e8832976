package hu.jalbenex.core.ui.profile.mobilepurchases

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

// How the purchase detail screen shows the state of the payment: ended (nothing extra), pending or failed.
enum class EvvaLioDetailScreenConfig(
    val isVisible: Boolean,
    @DrawableRes val iconResId: Int?,
    @StringRes val titleResId: Int?,
    @StringRes val subtitleResId: Int?,
) {
    ENDED(false, null, null, null),
    PENDING(true, R.drawable.ic_purchase_pending, R.string.purchase_pending_title, R.string.purchase_pending_subtitle),
    ERROR(true, R.drawable.ic_purchase_failed, R.string.purchase_failed_title, R.string.purchase_failed_subtitle),
}
