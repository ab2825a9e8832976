/*
 * Navigation action that carries one QuitFuelingDialogData under the key "data", unlike the
 * payment actions, which use "paymentBundle".
 */
package taldelio

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

data class ActionTaldeLioQrCodeToQuitFuelingDialog(
  val `data`: QuitFuelingDialogData
) : NavDirections {
  override val actionId: Int = R.id._action_TaldeLioQrCode_to_quitFuelingDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Same choice as the payment actions: Parcelable first, then Serializable, otherwise each
      // read of arguments throws UnsupportedOperationException naming the class.
      if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
