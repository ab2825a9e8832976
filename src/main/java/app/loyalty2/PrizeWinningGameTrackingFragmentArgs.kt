/*
 * Rebuilds the tracking fragment's navigation argument from a Bundle. The prizeWinningGameData
 * entry must be present, non-null and of a Parcelable or Serializable type, and each failed check
 * throws instead of returning.
 */
package app.loyalty2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PrizeWinningGameTrackingFragmentArgs(
    val prizeWinningGameData: PrizeWinningGameData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrizeWinningGameTrackingFragmentArgs {
            // The class loader is set first so that bundle.get can unmarshal a Parcelable entry of
            // an app class.
            bundle.setClassLoader(PrizeWinningGameTrackingFragmentArgs::class.java.classLoader)
            val __prizeWinningGameData: PrizeWinningGameData?
            if (bundle.containsKey("prizeWinningGameData")) {
                // This checks the declared class, not the stored value, so the cast that follows
                // throws ClassCastException if the value has some other type.
                if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java) || Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
                    __prizeWinningGameData = bundle.get("prizeWinningGameData") as PrizeWinningGameData?
                } else {
                    throw UnsupportedOperationException(PrizeWinningGameData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeWinningGameData\" is missing and does not have an android:defaultValue")
            }
            // A key stored with a null value passes the containsKey check and is rejected here.
            if (__prizeWinningGameData == null) {
                throw IllegalArgumentException("Argument \"prizeWinningGameData\" is marked as non-null but was passed a null value.")
            }
            return PrizeWinningGameTrackingFragmentArgs(__prizeWinningGameData)
        }
    }

}
