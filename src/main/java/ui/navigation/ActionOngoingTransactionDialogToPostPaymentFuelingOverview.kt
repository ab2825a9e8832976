/*
 * Navigation direction from the ongoing-transaction dialog to the post-payment fueling overview,
 * carrying one PostPaymentFuelingOverviewData. actionId selects the graph action, and each read of
 * arguments returns a new Bundle with the data under "postPaymentFuelingOverviewData".
 */
package ui.navigation

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import java.io.Serializable

public data class ActionOngoingTransactionDialogToPostPaymentFuelingOverview(
  public val postPaymentFuelingOverviewData: PostPaymentFuelingOverviewData
) : NavDirections {
  public override val actionId: Int =
      R.id.action_ongoingTransactionDialog_to_postPaymentFuelingOverview

  @Suppress("CheckResult")
  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The check is on the declared class, so every instance takes the same branch, and
      // Parcelable wins when both interfaces are implemented.
      if (Parcelable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
        result.putParcelable("postPaymentFuelingOverviewData",
            this.postPaymentFuelingOverviewData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PostPaymentFuelingOverviewData::class.java)) {
        result.putSerializable("postPaymentFuelingOverviewData",
            this.postPaymentFuelingOverviewData as Serializable)
      } else {
        // This is reached only when the type is neither Parcelable nor Serializable, and then it
        // throws on every read of arguments.
        throw UnsupportedOperationException(PostPaymentFuelingOverviewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
