/*
 * Holds one toast: a required message resource and type, an optional title and action text, an
 * action callback that does nothing by default, and a close button that shows unless turned off.
 */
package app.toast

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import hu.jalbenex.core.ui.compose.component.common.toast.ToastType

@Immutable
data class ToastData(
    @param:StringRes val messageResource: Int,
    @param:StringRes val titleResource: Int? = null,
    @param:StringRes val actionTextResource: Int? = null,
    val onActionPress: () -> Unit = {},
    val isCloseButtonVisible: Boolean = true,
    val type: ToastType,
)
