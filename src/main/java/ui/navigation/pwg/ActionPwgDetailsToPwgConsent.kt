/*
 * Navigation direction from the prize-winning game details screen to its consent screen, carrying
 * one PrizeWinningGameData. Each read of arguments builds a new Bundle that stores the data under
 * "prizeWinningGameData", the same key that PrizeWinningGameDetailsFragmentArgs.fromBundle reads.
 */
package ui.navigation.pwg

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable

public data class ActionPwgDetailsToPwgConsent(
  public val prizeWinningGameData: PrizeWinningGameData
) : NavDirections {
  public override val actionId: Int =
      R.id.action_pwgDetails_to_pwgConsent

  @Suppress("CheckResult")
  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Parcelable is preferred over Serializable. A type with neither makes every read of
      // arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
        result.putParcelable("prizeWinningGameData", this.prizeWinningGameData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
        result.putSerializable("prizeWinningGameData", this.prizeWinningGameData as Serializable)
      } else {
        throw UnsupportedOperationException(PrizeWinningGameData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
