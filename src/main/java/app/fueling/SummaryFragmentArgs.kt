/*
 * Holds the single SummaryData navigation argument and rebuilds it from a Bundle under the key
 * "data". fromBundle sets the bundle's class loader first so the stored object's class can be
 * resolved, then requires SummaryData to be Parcelable or Serializable before reading.
 */
package app.fueling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.summary.SummaryData
import java.io.Serializable

data class SummaryFragmentArgs(val data: SummaryData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
            bundle.setClassLoader(SummaryFragmentArgs::class.java.classLoader)
            if (!Parcelable::class.java.isAssignableFrom(SummaryData::class.java) &&
                !Serializable::class.java.isAssignableFrom(SummaryData::class.java)
            ) {
                throw UnsupportedOperationException(SummaryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // An absent or null entry throws IllegalArgumentException; a value of another type
            // fails the cast with ClassCastException instead.
            val data = (bundle.get("data")) as SummaryData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return SummaryFragmentArgs(data)
        }
    }
}
