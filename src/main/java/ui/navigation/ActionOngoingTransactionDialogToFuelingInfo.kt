/*
 * Navigation direction from the ongoing-transaction dialog to the fueling info screen, carrying
 * one FuelingInfoData. Each read of arguments builds a new Bundle that holds the data under the
 * key "fuelingInfoData".
 */
package ui.navigation

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import java.io.Serializable

public data class ActionOngoingTransactionDialogToFuelingInfo(
  public val fuelingInfoData: FuelingInfoData
) : NavDirections {
  public override val actionId: Int =
      R.id.action_ongoingTransactionDialog_to_fuelingInfo

  @Suppress("CheckResult")
  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces goes through
      // putParcelable. A type implementing neither makes this getter throw.
      if (Parcelable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
        result.putParcelable("fuelingInfoData", this.fuelingInfoData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
        result.putSerializable("fuelingInfoData", this.fuelingInfoData as Serializable)
      } else {
        throw UnsupportedOperationException(FuelingInfoData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
