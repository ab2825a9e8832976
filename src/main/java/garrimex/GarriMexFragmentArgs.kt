/*
 * Reads the pumpStationId navigation argument back out of a Bundle. A missing key and a stored
 * null both raise IllegalArgumentException, so any instance returned has a non-null id.
 */
package garrimex

import android.os.Bundle
import androidx.navigation.NavArgs

data class GarriMexFragmentArgs(
  val pumpStationId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GarriMexFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = GarriMexFragmentArgs::class.java.classLoader
      val __pumpStationId : String?
      if (bundle.containsKey("pumpStationId")) {
        __pumpStationId = bundle.getString("pumpStationId")
        if (__pumpStationId == null) {
          throw IllegalArgumentException("Argument \"pumpStationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pumpStationId\" is missing and does not have an android:defaultValue")
      }
      return GarriMexFragmentArgs(__pumpStationId)
    }
  }
}
