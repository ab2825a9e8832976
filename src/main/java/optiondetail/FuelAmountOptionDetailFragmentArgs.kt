/*
 * Reads the option detail screen's navigation argument from a Bundle. It fails at once if
 * FuelAmountOptionDetailData is neither Parcelable nor Serializable, or if no value is stored
 * under either accepted key.
 */
package optiondetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailData
import java.io.Serializable

data class FuelAmountOptionDetailFragmentArgs(val data: FuelAmountOptionDetailData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelAmountOptionDetailFragmentArgs {
            // The class loader must be set before get, so that a Parcelable value can be
            // unmarshalled with this module's classes.
            bundle.setClassLoader(FuelAmountOptionDetailFragmentArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java) &&
                !Serializable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)
            ) {
                throw UnsupportedOperationException(FuelAmountOptionDetailData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The "data" key wins. "detailData" is read only when "data" is absent or null. If
            // both are missing, IllegalArgumentException is thrown.
            val data = (bundle.get("data") ?: bundle.get("detailData")) as FuelAmountOptionDetailData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return FuelAmountOptionDetailFragmentArgs(data)
        }
    }
}
