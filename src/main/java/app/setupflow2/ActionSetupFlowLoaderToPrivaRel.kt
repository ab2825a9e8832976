/*
 * Navigation action toward the destination reached with a PrivaRelData payload. Its arguments
 * getter stores that payload under a fixed key in a fresh Bundle.
 */
package app.setupflow2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.biometricid.PrivaRelData
import java.io.Serializable

data class ActionSetupFlowLoaderToPrivaRel(
    val privaRelData: PrivaRelData,
) : NavDirections {
    override val actionId: Int get() = R.id.action_setupFlowLoader_to_privaRel

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PrivaRelData::class.java)) {
                // The key string is what ends up in the Bundle, so any reader of these arguments
                // has to use exactly the same key.
                bundle.putParcelable("privaRelData", this.privaRelData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PrivaRelData::class.java)) {
                bundle.putSerializable("privaRelData", this.privaRelData as Serializable)
            } else {
                throw UnsupportedOperationException(PrivaRelData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
