/*
 * Rebuilds the error screen's navigation arguments from a Bundle, and requires a non-null
 * ErrorType stored under the key errorType.
 */
package app.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.ui.errorhandling.ErrorType
import java.io.Serializable

data class ErrorFragmentArgs(
    val errorType: ErrorType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // A missing key is rejected before any read, because this argument has no default
            // value.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", ErrorFragmentArgs::class.java, "errorType")) {
                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
            }
            // Checks that ErrorType can be held in a Bundle at all; otherwise reading it back is
            // unsupported.
            if (!Parcelable::class.java.isAssignableFrom(ErrorType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ErrorType::class.java)
            ) {
                throw UnsupportedOperationException(
                    ErrorType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null passes the cast, so requireNotNull is what rejects it.
            var errorTypeValue = bundle.get("errorType") as ErrorType?
            requireNotNull(errorTypeValue) { "Argument \"errorType\" is marked as non-null but was passed a null value." }
            return ErrorFragmentArgs(errorTypeValue)
        }
    }
}
