/*
 * Navigation arguments that carry a required, non-null activity id and are rebuilt from a Bundle
 * by fromBundle.
 */
package activitydetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionActivityDetailsFragmentArgs(
    val activityId: String
) : NavArgs{

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionActivityDetailsFragmentArgs {
            // Sets the bundle's class loader before anything is read, so stored values are
            // unpacked with this class's loader.
            bundle.setClassLoader(SubscriptionActivityDetailsFragmentArgs::class.java.classLoader)
            val __activityId: String?
            if (bundle.containsKey("activityId")) {
                __activityId = bundle.getString("activityId")
                if (__activityId == null) {
                    throw IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
            }

            return SubscriptionActivityDetailsFragmentArgs(__activityId)
        }
    }

}
