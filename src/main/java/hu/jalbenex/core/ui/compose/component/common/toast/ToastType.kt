/*
 * Maps each toast kind to its icon. SUCCESS, INFO and ERROR in the companion are aliases for the
 * same three constants, not additional values.
 */
package hu.jalbenex.core.ui.compose.component.common.toast

import androidx.annotation.DrawableRes
import hu.jalbenex.core.R

enum class ToastType(@DrawableRes val iconRes: Int) {
    SuccessToastType(R.drawable.ic_toast_success),
    InfoToastType(R.drawable.ic_toast_info),
    ErrorToastType(R.drawable.ic_toast_error),
    ;

    companion object {
        val SUCCESS = SuccessToastType
        val INFO = InfoToastType
        val ERROR = ErrorToastType
    }
}
