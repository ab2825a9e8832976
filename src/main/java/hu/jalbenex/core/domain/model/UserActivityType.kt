/*
 * Each kind of account activity carries its icon, its title, an optional subtitle and three flags
 * for how its row is drawn: isError, showPaidAmount and hasActivityValue. The defaults give a
 * plain row with a value, no subtitle and no paid amount. Only the mobile purchase entries change
 * any flag.
 */
package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

enum class UserActivityType(
    @DrawableRes val activityIcon: Int,
    @StringRes val activityTitle: Int,
    @StringRes val activitySubtitle: Int? = null,
    val isError: Boolean = false,
    val showPaidAmount: Boolean = false,
    val hasActivityValue: Boolean = true
) {
    MANUAL_CREDIT(R.drawable.ic_activity_manual_credit, R.string.user_activity_manual_credit_title),
    MANUAL_DEBIT(R.drawable.ic_activity_manual_debit, R.string.user_activity_manual_debit_title),
    /**
     * Shows the paid amount but has no activity value.
     */
    MOBILE_PURCHASE_PENDING(
        R.drawable.ic_activity_mobile_purchase,
        R.string.user_activity_mobile_purchase_pending_title,
        showPaidAmount = true,
        hasActivityValue = false
    ),
    MOBILE_PURCHASE_COMPLETE(
        R.drawable.ic_activity_mobile_purchase,
        R.string.user_activity_mobile_purchase_complete_title,
        showPaidAmount = true
    ),
    /**
     * The only entry with a subtitle and with isError set.
     */
    MOBILE_PURCHASE_ERROR(
        R.drawable.ic_activity_mobile_purchase,
        R.string.user_activity_mobile_purchase_error_title,
        R.string.user_activity_mobile_purchase_error_subtitle,
        isError = true,
        hasActivityValue = false
    )
}
