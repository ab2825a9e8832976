package stickers

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the restore stickers dialog: the coupon whose stickers go back to the card. */
data class RestoreStickersArgs(
    val couponNumber: String
) : NavArgs {

    /** The coupon number identifies the sticker purchase that is restored. */
    val purchaseId: String
        get() = couponNumber

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("couponNumber", this.couponNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestoreStickersArgs {
            bundle.setClassLoader(RestoreStickersArgs::class.java.classLoader)
            if (!bundle.containsKey("couponNumber")) {
                throw IllegalArgumentException("Required argument \"couponNumber\" is missing and does not have an android:defaultValue")
            }
            val couponNumber = bundle.getString("couponNumber")
                ?: throw IllegalArgumentException("Argument \"couponNumber\" is marked as non-null but was passed a null value.")
            return RestoreStickersArgs(couponNumber)
        }
    }
}
