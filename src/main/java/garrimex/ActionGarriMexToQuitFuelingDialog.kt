/*
 * Describes navigation to the quit-fueling dialog and passes one QuitFuelingDialogData under the
 * key "data", so the receiving side must read it with that same key.
 */
package garrimex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

data class ActionGarriMexToQuitFuelingDialog(
  val `data`: QuitFuelingDialogData
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_garriMex_to_quitFuelingDialog

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    // A new Bundle is built on every read of arguments, so two reads never return the same
    // instance.
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException("${QuitFuelingDialogData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
