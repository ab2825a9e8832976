package promo

import android.os.Bundle
import androidx.navigation.NavArgs

// Arguments of the promo code screen: a code to fill in, if the link that opened it carried one.
data class PromoCodeFragmentArgs(val promoCode: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("promoCode", promoCode) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoCodeFragmentArgs {
            bundle.classLoader = PromoCodeFragmentArgs::class.java.classLoader
            return PromoCodeFragmentArgs(if (bundle.containsKey("promoCode")) bundle.getString("promoCode") else null)
        }
    }
}
