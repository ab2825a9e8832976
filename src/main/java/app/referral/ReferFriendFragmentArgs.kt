/*
 * Reads the referral screen's navigation arguments from a Bundle, where a non-null referralCode
 * string is mandatory.
 */
package app.referral

import android.os.Bundle
import androidx.navigation.NavArgs
import dialog.BundleUtils

data class ReferFriendFragmentArgs(
    val referralCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReferFriendFragmentArgs {
            // An absent key fails fast because referralCode has no default value.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", ReferFriendFragmentArgs::class.java, "referralCode")) {
                throw IllegalArgumentException("Required argument \"referralCode\" is missing and does not have an android:defaultValue")
            }
            // getString can still yield null when the key exists, and the next check turns that
            // into an exception.
            var referralCodeValue = bundle.getString("referralCode")
            requireNotNull(referralCodeValue) { "Argument \"referralCode\" is marked as non-null but was passed a null value." }
            return ReferFriendFragmentArgs(referralCodeValue)
        }
    }
}
