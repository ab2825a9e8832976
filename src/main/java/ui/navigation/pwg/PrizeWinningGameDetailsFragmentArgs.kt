/*
 * Parses the details screen's required PrizeWinningGameData argument out of a Bundle, reading it
 * under the "prizeWinningGameData" key. fromBundle accepts only a value that is present and
 * non-null, and throws otherwise.
 */
package ui.navigation.pwg

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable

public data class PrizeWinningGameDetailsFragmentArgs(
  public val prizeWinningGameData: PrizeWinningGameData
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PrizeWinningGameDetailsFragmentArgs {
      // Sets the class loader so the Bundle can unparcel the app's own PrizeWinningGameData class.
      bundle.setClassLoader(PrizeWinningGameDetailsFragmentArgs::class.java.classLoader)
      val __prizeWinningGameData : PrizeWinningGameData?
      if (bundle.containsKey("prizeWinningGameData")) {
        if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java) ||
            Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
          // A stored value of another type makes this cast throw ClassCastException.
          __prizeWinningGameData = bundle.get("prizeWinningGameData") as PrizeWinningGameData?
        } else {
          throw UnsupportedOperationException(PrizeWinningGameData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with IllegalArgumentException, the same
        // as a missing key.
        if (__prizeWinningGameData == null) {
          throw IllegalArgumentException("Argument \"prizeWinningGameData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prizeWinningGameData\" is missing and does not have an android:defaultValue")
      }
      return PrizeWinningGameDetailsFragmentArgs(__prizeWinningGameData)
    }
  }
}
