/*
 * Navigation directions to the error screen, packing the error type into the argument bundle under
 * the key errorType.
 */
package app.login2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import hu.jalbenex.core.ui.errorhandling.ErrorType
import java.io.Serializable
import androidx.navigation.NavDirections as Directions

data class ActionLoginToError(val errorType: ErrorType) : Directions {
    override val actionId: Int
        get() = R.id.action_login_to_error
    override val arguments : Bundle
        get() = Bundle().apply {
            // The check is made on the ErrorType class rather than on the value, and it runs each
            // time arguments are read; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
                putParcelable("errorType", this@ActionLoginToError.errorType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
                putSerializable("errorType", this@ActionLoginToError.errorType as Serializable)
            } else {
                // This throws only when the bundle is built, so an unsupported ErrorType fails at
                // navigation time, not when the directions object is created.
                throw UnsupportedOperationException(ErrorType::class.java.name +
                                                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
