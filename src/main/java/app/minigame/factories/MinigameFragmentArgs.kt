/*
 * Rebuilds the minigame fragment's navigation arguments from a Bundle and accepts only a non-null
 * Minigame stored under the key "minigame".
 */
package app.minigame.factories

import android.os.Bundle
import android.os.Parcelable
import dialog.BundleUtils
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import java.io.Serializable

public data class MinigameFragmentArgs(
    public val minigame: Minigame,
) : androidx.navigation.NavArgs {

    public companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): MinigameFragmentArgs {
            // There are three ways to fail: a missing key throws IllegalArgumentException, a
            // Minigame type that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException, and a stored null is rejected below.
            val minigame: Minigame? =
                if (BundleUtils.containsBundleKey(bundle, "bundle", MinigameFragmentArgs::class.java, "minigame")) {
                    // This tests the Minigame class rather than the stored value, so the branch
                    // depends only on the type and is the same for every bundle.
                    if (Parcelable::class.java.isAssignableFrom(Minigame::class.java) ||
                        Serializable::class.java.isAssignableFrom(Minigame::class.java)
                    ) {
                        // If the stored value has another type, this cast throws
                        // ClassCastException.
                        bundle["minigame"] as Minigame?
                    } else {
                        throw UnsupportedOperationException(
                            "${Minigame::class.java.name} must implement " +
                                    "Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    throw IllegalArgumentException(
                        """Required argument "minigame" is missing and does not have an android:defaultValue""",
                    )
                }
            // This is reached when the key is present but holds null.
            if (minigame == null) {
                throw IllegalArgumentException(
                    """Argument "minigame" is marked as non-null but was passed a null value.""",
                )
            }
            return MinigameFragmentArgs(
                minigame
            )
        }
    }
}
