/*
 * Opens subscription onboarding, optionally for a specific subscription. The item may be null, and
 * it is stored under the key "subsciptionItem", spelled exactly as written.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

data class ActionDashboardToSubscriptionOnboarding (
        val subsciptionItem: SubscriptionItem?
) : NavDirections {

    override val actionId: Int get() = R.id.action_dashboard_to_subscription_onboarding

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
            // Casting null to a nullable type succeeds, so a null item is stored as an explicit
            // null under the key. The receiver sees the key present, with a null value.
            result.putParcelable("subsciptionItem", this.subsciptionItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
            result.putSerializable("subsciptionItem", this.subsciptionItem as Serializable?)
        } else {
            throw UnsupportedOperationException(SubscriptionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
