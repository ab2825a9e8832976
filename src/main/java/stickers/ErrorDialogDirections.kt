/*
 * Describes the move from the restore stickers dialog to the error screen: a fixed action id plus
 * a Bundle that carries errorType.
 */
package stickers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.errorhandling.ErrorType
import java.io.Serializable

/** Opens the error screen for [errorType] from the restore stickers dialog. */
data class ErrorDialogDirections(val errorType: ErrorType) : NavDirections {
    override val actionId: Int
        get() = R.id.action_restoreStickersFragment_to_errorFragment

    /**
     * Built anew on each read; errorType is stored under the key "errorType", as Parcelable if its
     * class allows it, otherwise as Serializable.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
                result.putParcelable("errorType", this.errorType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
                result.putSerializable("errorType", this.errorType as Serializable)
            } else {
                // If ErrorType is neither, reading arguments throws instead of returning a bundle.
                throw UnsupportedOperationException(ErrorType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
