/*
 * Reads the coupon detail screen's navigation arguments from a Bundle: rewardId is required and
 * non-null, and tierReward defaults to false.
 */
package app.coupon2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponDetailFragmentArgs(
        val rewardId: String,
        val tierReward: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailFragmentArgs {
            // Sets the class loader before any read, so values in the Bundle unparcel with this
            // app's classes.
            bundle.setClassLoader(CouponDetailFragmentArgs::class.java.classLoader)
            val __rewardId : String?
            if (bundle.containsKey("rewardId")) {
                __rewardId = bundle.getString("rewardId")
                // A key present with a null value is rejected like a missing key, both with
                // IllegalArgumentException.
                if (__rewardId == null) {
                    throw IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rewardId\" is missing and does not have an android:defaultValue")
            }
            val __tierReward : Boolean
            // A missing key falls back to false, matching the constructor default.
            if (bundle.containsKey("tierReward")) {
                __tierReward = bundle.getBoolean("tierReward")
            } else {
                __tierReward = false
            }
            return CouponDetailFragmentArgs(__rewardId, __tierReward)
        }
    }
}
