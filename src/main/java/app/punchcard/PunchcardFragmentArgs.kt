/*
 * Reads the punchcard screen's required challengeId argument from a navigation Bundle.
 */
package app.punchcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class PunchcardFragmentArgs(
    val challengeId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PunchcardFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PunchcardFragmentArgs::class.java.classLoader

            // A missing key and a stored null each throw IllegalArgumentException, with different
            // messages. No default value exists.
            return PunchcardFragmentArgs(
                challengeId = if (bundle.containsKey("challengeId")) {
                    bundle.getString("challengeId") ?: throw IllegalArgumentException("Argument \"challengeId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"challengeId\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
