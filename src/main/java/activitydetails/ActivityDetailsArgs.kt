/*
 * Carries the activity id to the details screen in a Bundle under the key "activityId"; toBundle
 * and fromBundle are each other's inverse.
 */
package activitydetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the activity details screen: the transaction to show. */
data class ActivityDetailsArgs(val activityId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("activityId", activityId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityDetailsArgs {
            // Setting the class loader before reading matches what the navigation library's
            // generated args do.
            bundle.classLoader = ActivityDetailsArgs::class.java.classLoader
            // A missing or null key ends in IllegalArgumentException.
            val activityId = bundle.getString("activityId")
                ?: throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
            return ActivityDetailsArgs(activityId)
        }
    }
}
