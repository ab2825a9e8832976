/*
 * Wraps one badge as the argument of a navigation action. The action id is fixed, and each read of
 * arguments builds a new Bundle that holds the badge under the key "badge".
 */
package app.badges

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import java.io.Serializable

data class ActionBadgesToBadeDetail(
    val badge: BadgeItem,
) : NavDirections {
    override val actionId: Int get() = 2131361887

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() = Bundle().apply {
        // The checks look at the BadgeItem class, not at the value, so every badge takes the same
        // branch. A type that is both Parcelable and Serializable goes in as Parcelable. A type
        // that is neither makes each read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(BadgeItem::class.java)) {
            putParcelable("badge", this@ActionBadgesToBadeDetail.badge as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BadgeItem::class.java)) {
            putSerializable("badge", this@ActionBadgesToBadeDetail.badge as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${BadgeItem::class.java.name} must implement Parcelable or Serializable or must " +
                    "be an Enum."
            )
        }
    }
}
