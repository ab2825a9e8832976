/*
 * Rebuilds the overview fragment's single required argument from a Bundle and throws if it is
 * missing or null. fromBundle first checks that the key is present, then checks that the type can
 * be stored in a Bundle, then reads and casts the value, and finally rejects null.
 */
package of

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import java.io.Serializable

data class PostPaymentFuelingOverviewFragmentArgs(
  val postPaymentFuelingOverviewData: PostPaymentFuelingOverviewData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PostPaymentFuelingOverviewFragmentArgs {
      val __postPaymentFuelingOverviewData : PostPaymentFuelingOverviewData?
      if (BundleUtils.containsBundleKey(bundle, "bundle",
            PostPaymentFuelingOverviewFragmentArgs::class.java, "postPaymentFuelingOverviewData")) {
        if (Parcelable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java) ||
            Serializable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
          // The cast is to a nullable type, so a stored null gets through here and is rejected by
          // the check below.
          __postPaymentFuelingOverviewData =
              bundle.get("postPaymentFuelingOverviewData") as PostPaymentFuelingOverviewData?
        } else {
          throw UnsupportedOperationException(
              PostPaymentFuelingOverviewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postPaymentFuelingOverviewData\" is missing and does not have an android:defaultValue")
      }
      if (__postPaymentFuelingOverviewData == null) {
        throw IllegalArgumentException("Argument \"postPaymentFuelingOverviewData\" is marked as non-null but was passed a null value.")
      }
      return PostPaymentFuelingOverviewFragmentArgs(__postPaymentFuelingOverviewData)
    }
  }
}
