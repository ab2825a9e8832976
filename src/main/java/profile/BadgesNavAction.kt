/*
 * Navigation directions that carry optional BadgesData under the key data.
 */
package profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.profile.badges.BadgesData
import java.io.Serializable

data class BadgesNavAction(val data: BadgesData? = null) : NavDirections {
    override val actionId: Int = 2131361999

    override val arguments: Bundle
        get() {
            val bundle: Bundle = Bundle()
            // A new bundle is built on each read. Data goes in as Parcelable if BadgesData
            // implements it, otherwise as Serializable, and a null value is still put under the
            // key.
            if (Parcelable::class.java.isAssignableFrom(BadgesData::class.java)) {
                bundle.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BadgesData::class.java)) {
                bundle.putSerializable("data", this.data as Serializable?)
            }
            return bundle
        }

    override fun toString(): String {
        return "ActionProfileToBadges(data=${this.data})"
    }
}
