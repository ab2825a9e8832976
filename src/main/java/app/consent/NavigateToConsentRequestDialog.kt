/*
 * Navigation action that opens the consent request dialog for one consent type.
 * ConsentRequestClickListener creates it for the first missing consent. Its Bundle stores the
 * ConsentRequestDialogScreenConfig under the "screenConfig" key.
 */
package app.consent

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig
import java.io.Serializable

data class NavigateToConsentRequestDialog(val screenConfig: ConsentRequestDialogScreenConfig) :
    NavDirections {

    override val actionId: Int
        get() = R.id.navigateToConsentRequestDialog

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The branch depends only on the config class, never on the value. Parcelable is
            // preferred. Otherwise the class must be Serializable, or every navigation with this
            // action throws UnsupportedOperationException here.
            if (Parcelable::class.java.isAssignableFrom(ConsentRequestDialogScreenConfig::class.java)) {
                bundle.putParcelable("screenConfig", screenConfig as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ConsentRequestDialogScreenConfig::class.java)) {
                    throw UnsupportedOperationException(
                        ConsentRequestDialogScreenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("screenConfig", screenConfig as Serializable)
            }
            return bundle
        }
}
