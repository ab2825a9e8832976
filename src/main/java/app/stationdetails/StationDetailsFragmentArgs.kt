/*
 * Holds the navigation arguments of the station details screen and rebuilds them from a Bundle.
 * Both keys must be present, stationItem must be non-null, and myPosition may be null. A missing
 * key or a null station throws IllegalArgumentException. A type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package app.stationdetails

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.StationItem
import java.io.Serializable

data class StationDetailsFragmentArgs(
    val stationItem: StationItem,
    val myPosition: Location?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationDetailsFragmentArgs {
            // The class loader is set before reading, so the Bundle can find these classes when it
            // unparcels the stored values.
            bundle.setClassLoader(StationDetailsFragmentArgs::class.java.classLoader)
            val stationItem: StationItem?
            if (bundle.containsKey("stationItem")) {
                // The check runs on the declared class, so for a given build it either always
                // passes or always fails.
                if (Parcelable::class.java.isAssignableFrom(StationItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
                    stationItem = bundle.get("stationItem") as StationItem?
                } else {
                    throw UnsupportedOperationException(StationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (stationItem == null) {
                    throw IllegalArgumentException("Argument \"stationItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stationItem\" is missing and does not have an android:defaultValue")
            }
            val myPosition: Location?
            if (bundle.containsKey("myPosition")) {
                if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
                    Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    myPosition = bundle.get("myPosition") as Location?
                } else {
                    throw UnsupportedOperationException(Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myPosition\" is missing and does not have an android:defaultValue")
            }
            return StationDetailsFragmentArgs(stationItem, myPosition)
        }
    }
}
