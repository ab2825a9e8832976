/*
 * Rebuilds the edit-subscription screen's navigation arguments from a Bundle. It requires a
 * non-null "subscription" entry and throws an exception in every other case.
 */
package app.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

data class EditSubscriptionFragmentArgs(
  val subscription: SubscriptionItem
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditSubscriptionFragmentArgs {
      // The bundle's class loader is set first so that a Parcelable or Serializable
      // SubscriptionItem can be read back from it.
      bundle.setClassLoader(EditSubscriptionFragmentArgs::class.java.classLoader)
      val __subscription : SubscriptionItem?
      if (bundle.containsKey("subscription")) {
        // This runtime type check throws UnsupportedOperationException unless SubscriptionItem is
        // Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
          __subscription = bundle.get("subscription") as SubscriptionItem?
        } else {
          throw UnsupportedOperationException(SubscriptionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with the same exception type as a
        // missing key.
        if (__subscription == null) {
          throw IllegalArgumentException("Argument \"subscription\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscription\" is missing and does not have an android:defaultValue")
      }
      return EditSubscriptionFragmentArgs(__subscription)
    }
  }
}
