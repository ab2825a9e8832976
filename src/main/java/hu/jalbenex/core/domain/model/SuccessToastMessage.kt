/*
 * Toast message that carries a string resource id for a success notice.
 */
package hu.jalbenex.core.domain.model

data class SuccessToastMessage(
    val resId: Int
) : ToastMessage()
