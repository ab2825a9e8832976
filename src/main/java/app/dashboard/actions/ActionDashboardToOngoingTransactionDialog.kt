/*
 * Navigation step from the dashboard that hands an OngoingTransactionDialogData to its destination
 * under the key "data"; because the class is internal, only this module can construct it.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogData
import java.io.Serializable

internal data class ActionDashboardToOngoingTransactionDialog(
    val data: OngoingTransactionDialogData,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToOngoingTransactionDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check runs on the declared class, not the instance, so every call takes the same
            // branch: Parcelable first, then Serializable, otherwise UnsupportedOperationException
            // when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    OngoingTransactionDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
