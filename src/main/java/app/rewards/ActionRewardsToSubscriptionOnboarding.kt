/*
 * Describes navigation along the subscription-onboarding action, passing an optional
 * SubscriptionItem through the argument bundle.
 */
package app.rewards

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

public data class ActionRewardsToSubscriptionOnboarding(
  public val subsciptionItem: SubscriptionItem?,
) : NavDirections {
  public override val actionId: Int = R.id.action_subscription_onboarding

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
        // A null item passes through the nullable cast and is stored as null, so the destination
        // must handle a missing item. The key keeps the property's exact spelling.
        result.putParcelable("subsciptionItem", this.subsciptionItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
        result.putSerializable("subsciptionItem", this.subsciptionItem as Serializable?)
      } else {
        // If SubscriptionItem is neither Parcelable nor Serializable, this throws on every read of
        // arguments, even when the item is null.
        throw UnsupportedOperationException(SubscriptionItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
