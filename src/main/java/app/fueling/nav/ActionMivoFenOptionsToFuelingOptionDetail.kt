/*
 * Describes one navigation step to R.id.action_to_fueling_option_detail, passing a
 * FuelAmountOptionDetailData value under the key "data". The destination must read that exact key,
 * and the arguments getter builds a new Bundle each time it is read.
 */
package app.fueling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailData
import java.io.Serializable

data class ActionMivoFenOptionsToFuelingOptionDetail(
val data: FuelAmountOptionDetailData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_fueling_option_detail



    override val arguments: Bundle get() {
        @Suppress("DEPRECATION")
        val result = Bundle()
        // Parcelable is tried before Serializable; which one applies depends only on the declared
        // type, never on the instance.
        if (Parcelable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // If the type implements neither interface, every read of arguments throws here.
            throw UnsupportedOperationException(FuelAmountOptionDetailData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


}
