/*
 * Wraps one ReceivedABadgeData as the argument of a navigation action. The action id is fixed, and
 * each read of arguments builds a fresh Bundle that holds the value under the key "data".
 */
package app.badges

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.profile.badges.received.ReceivedABadgeData
import java.io.Serializable

@Suppress("CAST_NEVER_SUCCEEDS")
data class ActionBadgesToReceivedABadge(
    val data: ReceivedABadgeData,
) : NavDirections {
    override val actionId: Int get() = 2131361890

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() = Bundle().apply {
        // This branch is chosen from the ReceivedABadgeData class, so it never changes between
        // instances, and Parcelable wins when the type is both kinds.
        if (Parcelable::class.java.isAssignableFrom(ReceivedABadgeData::class.java)) {
            putParcelable("data", this@ActionBadgesToReceivedABadge.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReceivedABadgeData::class.java)) {
            putSerializable("data", this@ActionBadgesToReceivedABadge.data as Serializable)
        } else {
            // The exception is thrown when arguments is read, not when the direction is
            // constructed.
            throw UnsupportedOperationException(
                "${ReceivedABadgeData::class.java.name} must implement Parcelable or Serializable " +
                    "or must be an Enum."
            )
        }
    }
}
