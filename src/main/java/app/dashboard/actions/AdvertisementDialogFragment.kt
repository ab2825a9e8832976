/*
 * Navigates to the advertisement dialog with a bitmap argument. Despite the class name, this is a
 * NavDirections action whose arguments store the picture under "advertisementPicture".
 */
package app.dashboard.actions

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import java.io.Serializable

data class AdvertisementDialogFragment (
        val advertisementPicture: Bitmap
) : NavDirections {

    override val actionId: Int get() = R.id.advertisement_dialog

    override val arguments: Bundle get() {
        val result = Bundle()
        // Android's Bitmap implements Parcelable, so this branch is always taken. That is why the
        // bitmap is passed without a cast, and the other branches are not reached.
        if (Parcelable::class.java.isAssignableFrom(Bitmap::class.java)) {
            result.putParcelable("advertisementPicture", this.advertisementPicture)
        } else if (Serializable::class.java.isAssignableFrom(Bitmap::class.java)) {
            result.putSerializable("advertisementPicture", this.advertisementPicture as Serializable)
        } else {
            throw UnsupportedOperationException(Bitmap::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
