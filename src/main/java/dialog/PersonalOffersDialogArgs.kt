/*
 * Carries the personalised coupons through a navigation Bundle as a Serializable; toBundle writes
 * and fromBundle reads the same key, data.
 */
package dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.dashboard.CouponData
import java.io.Serializable

// Arguments of the personal offers dialog: the personalised coupons it lists.
data class PersonalOffersDialogArgs(val couponsData: CouponData) : NavArgs {

    /**
     * The cast throws ClassCastException if the CouponData instance is not Serializable.
     */
    fun toBundle(): Bundle = Bundle().apply { putSerializable("data", couponsData as Serializable) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PersonalOffersDialogArgs {
            bundle.classLoader = PersonalOffersDialogArgs::class.java.classLoader
            // A missing entry casts to null, and requireNotNull then throws
            // IllegalArgumentException; an entry of another type throws ClassCastException.
            val couponsData = requireNotNull(bundle.getSerializable("data") as CouponData?) {
                "Argument \"data\" is missing and does not have an android:defaultValue"
            }
            return PersonalOffersDialogArgs(couponsData)
        }
    }
}
