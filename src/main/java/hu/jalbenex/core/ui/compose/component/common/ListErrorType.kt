/*
 * Gives each list error case an icon, a title and an optional description. COUPON has a null
 * description, so users of this enum must handle a missing one.
 */
package hu.jalbenex.core.ui.compose.component.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

enum class ListErrorType(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val description: Int?) {
    COUPON(R.drawable.ic_list_error_coupon, R.string.list_error_coupon_title, null),
    BACK_END(R.drawable.ic_list_error_back_end, R.string.list_error_back_end_title, R.string.list_error_back_end_description),
}
