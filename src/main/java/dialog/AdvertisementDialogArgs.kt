/*
 * Moves the advertisement bitmap into and out of a navigation Bundle; toBundle and fromBundle both
 * use the key advertisementPicture.
 */
package dialog

import android.graphics.Bitmap
import android.os.Bundle
import androidx.navigation.NavArgs

// Arguments of the advertisement dialog: the advertisement picture it shows.
data class AdvertisementDialogArgs(val bitmap: Bitmap) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("advertisementPicture", bitmap) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AdvertisementDialogArgs {
            // Set before getParcelable, so unparcelling uses this class's loader.
            bundle.classLoader = AdvertisementDialogArgs::class.java.classLoader
            // A missing or null entry makes requireNotNull throw IllegalArgumentException with the
            // message below.
            val bitmap = requireNotNull(bundle.getParcelable<Bitmap>("advertisementPicture")) {
                "Argument \"advertisementPicture\" is missing and does not have an android:defaultValue"
            }
            return AdvertisementDialogArgs(bitmap)
        }
    }
}
