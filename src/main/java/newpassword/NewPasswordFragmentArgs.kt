/*
 * Reads the new password screen's navigation argument from a Bundle, requiring a non-null
 * emailAddress.
 */
package newpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewPasswordFragmentArgs(
    val emailAddress: String
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers use NewPasswordFragmentArgs.fromBundle(bundle) directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPasswordFragmentArgs {
            bundle.classLoader = NewPasswordFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, with
            // different messages, so the result below always has an address.
            val __emailAddress: String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return NewPasswordFragmentArgs(__emailAddress)
        }
    }
}
