/*
 * Describes navigation along the redeem-option detail action, passing one
 * DradaVexOptionDetailsData object through the argument bundle.
 */
package app.rewards

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexOptionDetailsData
import java.io.Serializable

public data class ActionRewardsToDradaVexOptionDetail(
  public val dradaVexOptionDetailsData: DradaVexOptionDetailsData,
) : NavDirections {
  public override val actionId: Int = R.id.action_bcm_redeem_option_detail

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is chosen from the declared class, not from the runtime value, and Parcelable
      // is tried before Serializable.
      if (Parcelable::class.java.isAssignableFrom(DradaVexOptionDetailsData::class.java)) {
        result.putParcelable("dradaVexOptionDetailsData", this.dradaVexOptionDetailsData as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DradaVexOptionDetailsData::class.java))
          {
        result.putSerializable("dradaVexOptionDetailsData", this.dradaVexOptionDetailsData as
            Serializable)
      } else {
        // This is reached only if the data class implements neither interface, and then every read
        // of arguments throws.
        throw UnsupportedOperationException(DradaVexOptionDetailsData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
