/*
 * Navigation directions from registration to the error screen, putting the ErrorType into the
 * bundle under the key errorType.
 */
package app.authorization.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.errorhandling.ErrorType
import java.io.Serializable

data class ActionRegistrationToError(val errorType: ErrorType) : NavDirections {
    override val actionId: Int
        get() = 2131362028

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as
        // Parcelable; an enum ErrorType goes through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
            result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
            result.putSerializable("errorType", this.errorType as Serializable)
        } else {
            throw UnsupportedOperationException(ErrorType::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }
}
