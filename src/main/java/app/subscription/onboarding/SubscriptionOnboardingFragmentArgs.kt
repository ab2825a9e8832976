/*
 * Reads subscription onboarding's required SubscriptionItem argument from a Bundle under the key
 * "subsciptionItem".
 */
package app.subscription.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

/**
 * Subscriptiononboardingfragment argument.
 */
data class SubscriptionOnboardingFragmentArgs(
  val subsciptionItem: SubscriptionItem?,
) : NavArgs {
  /** The subscription the onboarding was opened for (the graph's argument is spelt "subsciptionItem"). */
  val subscriptionItem: SubscriptionItem?
    get() = subsciptionItem

  @Suppress("DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionOnboardingFragmentArgs {
      // A missing key throws IllegalArgumentException. A key that is present but holds null gives
      // args whose item is null.
      return SubscriptionOnboardingFragmentArgs(
        if (BundleUtils.containsBundleKey(bundle, "bundle", SubscriptionOnboardingFragmentArgs::class.java, "subsciptionItem")) {
          // This tests the declared class, not the stored value, so it gives the same answer for
          // every Bundle. If SubscriptionItem implements neither interface, even a present
          // argument throws UnsupportedOperationException.
          if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)
          ) {
            bundle.get("subsciptionItem") as SubscriptionItem?
          } else {
            throw UnsupportedOperationException(SubscriptionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
        }
        else {
          throw IllegalArgumentException("Required argument \"subsciptionItem\" is missing and does not have an android:defaultValue")
        }
      )
    }
  }
}
