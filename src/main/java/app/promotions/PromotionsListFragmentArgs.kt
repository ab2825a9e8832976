/*
 * Holds the optional promo code passed to the promotions list and rebuilds it from a Bundle.
 */
package app.promotions

import android.os.Bundle
import androidx.navigation.NavArgs
import dialog.BundleUtils

data class PromotionsListFragmentArgs(
    val promoCode: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionsListFragmentArgs {
            return PromotionsListFragmentArgs(
                when {
                    // The key itself is required, but its value may be null: a present key holding
                    // null yields promoCode = null, and only an absent key throws.
                    BundleUtils.containsBundleKey(
                        bundle,
                        "bundle",
                        PromotionsListFragmentArgs::class.java,
                        "promoCode"
                    ) -> bundle.getString("promoCode") as String?
                    else -> throw IllegalArgumentException("Required argument \"promoCode\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
