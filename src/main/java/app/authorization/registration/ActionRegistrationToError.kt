/*
 * Navigation action that carries an ErrorType to the error destination. The arguments bundle is
 * rebuilt on every read, storing the error type under "errorType". The getter throws when
 * ErrorType is neither Parcelable nor Serializable. Equality and hashing use only errorType, so
 * two actions with the same error compare equal.
 */
package app.authorization.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.errorhandling.ErrorType
import java.io.Serializable

class ActionRegistrationToError(
    val errorType: ErrorType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_registrationToError

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
                result.putParcelable("errorType", this.errorType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
                result.putSerializable("errorType", this.errorType as Serializable)
            } else {
                throw UnsupportedOperationException(ErrorType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionRegistrationToError) return false
        if (errorType != other.errorType) return false
        return true
    }

    override fun hashCode(): Int {
        return errorType.hashCode()
    }

    override fun toString(): String =
            "ActionRegistrationToErrorWithSelfPop(errorType=$errorType)"
}
