/*
 * Builds the rewards screen's arguments by reading an optional RewardsData value from a bundle,
 * and defaults to null when the key is absent.
 */
package app.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.rewards.RewardsData
import java.io.Serializable

public data class RewardsFragmentArgs(
  public val rewardsData: RewardsData? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RewardsFragmentArgs {
      // The class loader is set so a Parcelable or Serializable value can be rebuilt from this
      // app's classes.
      bundle.setClassLoader(RewardsFragmentArgs::class.java.classLoader)
      val rewardsData: RewardsData?
      if (bundle.containsKey("rewardsData")) {
        if (!Parcelable::class.java.isAssignableFrom(RewardsData::class.java) &&
            !Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
          throw UnsupportedOperationException(RewardsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that holds null gives the same null rewardsData as a missing key.
        rewardsData = bundle.get("rewardsData") as RewardsData?
      } else {
        rewardsData = null
      }
      return RewardsFragmentArgs(rewardsData)
    }
  }
}
