/*
 * Navigation step from the dashboard carrying one transaction id string under the key
 * "transactionId", in a Bundle built fresh on each read of arguments.
 */
package app.dashboard.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

data class ActionDashboardToElreLorDialog(
    val transactionId: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToElreLorDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("transactionId", transactionId)
        }
}
