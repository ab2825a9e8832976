/*
 * Rebuilds the stored card selection screen's argument from a Bundle, failing when the data entry
 * is missing or null.
 */
package normevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardData
import java.io.Serializable

data class SelectStoredCardArgs(val data: SelectStoredCardData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectStoredCardArgs {
            bundle.setClassLoader(SelectStoredCardArgs::class.java.classLoader)
            // The type check runs before reading, so a SelectStoredCardData that is neither
            // Parcelable nor Serializable throws even when the bundle holds data.
            if (!Parcelable::class.java.isAssignableFrom(SelectStoredCardData::class.java) &&
                !Serializable::class.java.isAssignableFrom(SelectStoredCardData::class.java)
            ) {
                throw UnsupportedOperationException(SelectStoredCardData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing key and a null value both end in the same IllegalArgumentException.
            val data = (bundle.get("data")) as SelectStoredCardData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return SelectStoredCardArgs(data)
        }
    }
}
