/*
 * Describes one navigation step to the destination R.id.action_to_fueling_info, carrying a single
 * FuelingInfoData value. A navigation controller reads actionId for the target and arguments for
 * the payload, which is stored under the key "fuelingInfoData".
 */
package app.fueling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import java.io.Serializable

data class ActionMivoFenOptionsToFuelingInfo(
val fuelingInfoData: FuelingInfoData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_fueling_info



    /**
     * A new Bundle is built on every read, and the receiving side must look up the same key
     * string.
     */
    override val arguments: Bundle get() {
        @Suppress("DEPRECATION")
        val result = Bundle()
        // The check uses the declared class rather than the runtime object, so the same branch
        // runs on every call, and Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
            result.putParcelable("fuelingInfoData", this.fuelingInfoData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
            result.putSerializable("fuelingInfoData", this.fuelingInfoData as Serializable)
        } else {
            throw UnsupportedOperationException(FuelingInfoData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


}
