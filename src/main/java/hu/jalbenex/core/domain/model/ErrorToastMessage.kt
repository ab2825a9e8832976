/*
 * A ToastMessage holding a string resource id; equality compares that id only.
 */
package hu.jalbenex.core.domain.model

import androidx.annotation.StringRes

data class ErrorToastMessage(
    @StringRes
    val resId: Int,
) : ToastMessage()
