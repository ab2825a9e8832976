/*
 * Rebuilds the consent screen's navigation argument from a Bundle. fromBundle requires the key to
 * be present, reads it as Parcelable or Serializable, rejects a null value and wraps the result.
 */
package app.quavitix.consent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable

data class PrizeWinningGameConsentFragmentArgs(val prizeWinningGameData: PrizeWinningGameData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrizeWinningGameConsentFragmentArgs {
            // The argument is required and has no default value
            if (!BundleUtils.containsBundleKey(
                    bundle,
                    "bundle",
                    PrizeWinningGameConsentFragmentArgs::class.java,
                    "prizeWinningGameData"
                )
            ) {
                // Thrown when containsBundleKey reports the key absent, because there is no
                // default to fall back on.
                throw IllegalArgumentException("Required argument \"prizeWinningGameData\" is missing and does not have an android:defaultValue")
            }
            // Both branches read the same key with the same cast. The type check only decides
            // whether the type is supported; otherwise UnsupportedOperationException is thrown.
            val prizeWinningGameData = when {
                Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java) -> bundle.get(
                    "prizeWinningGameData"
                ) as PrizeWinningGameData?
                Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java) -> bundle.get(
                    "prizeWinningGameData"
                ) as PrizeWinningGameData?
                else -> throw UnsupportedOperationException(PrizeWinningGameData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails, because the constructor needs a
            // non-null value.
            if (prizeWinningGameData == null) {
                throw IllegalArgumentException("Argument \"prizeWinningGameData\" is marked as non-null but was passed a null value.")
            }
            return PrizeWinningGameConsentFragmentArgs(prizeWinningGameData)
        }
    }
}
