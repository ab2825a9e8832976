/*
 * Navigation action toward the setup-completed destination, carrying a SetupCompletedData payload
 * stored under the key data.
 */
package app.setupflow2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import java.io.Serializable

data class ActionSetupFlowLoaderToSetupCompleted(
    val data: SetupCompletedData,
) : NavDirections {
    override val actionId: Int get() = R.id.action_setupFlowLoader_to_setupCompleted

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every access, so changes made to a returned Bundle do not
            // carry over to the next read of arguments.
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
                bundle.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
                bundle.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(SetupCompletedData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
