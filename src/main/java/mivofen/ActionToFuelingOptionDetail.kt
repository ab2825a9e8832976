/*
 * Navigation action that carries a FuelAmountOptionDetailData to the fueling option detail
 * destination. arguments builds a fresh Bundle under the key "data", preferring Parcelable and
 * falling back to Serializable. Equality and hash depend only on the data.
 */
package mivofen

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailData
import java.io.Serializable

class ActionToFuelingOptionDetail(public val detailData: FuelAmountOptionDetailData) : NavDirections {

  public override val arguments: Bundle get() {
    val result: Bundle = Bundle()
    // The check runs on the declared class, not the instance. If the class is neither Parcelable
    // nor Serializable, reading arguments throws every time.
    if (Parcelable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
      result.putParcelable("data", detailData as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
        throw UnsupportedOperationException(FuelAmountOptionDetailData::class.java.getName()
            .plus(" must implement Parcelable or Serializable or must be an Enum."))
      }

      result.putSerializable("data", detailData as Serializable)
    }

    return result
  }

  /**
   * Fixed action id that NavController resolves against the current destination.
   */
  public override val actionId: Int get() = 2131362055

  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (this === other) {
      result = true
    } else if (other !is ActionToFuelingOptionDetail) {
      result = false
    } else if (!(detailData == other.detailData)) {
      result = false
    } else {
      result = true
    }

    return result
  }

  public override fun hashCode(): Int = detailData.hashCode()

  public override fun toString(): String = "ActionMivoFenToFuelingOptionDetail(data=${detailData})"
}
