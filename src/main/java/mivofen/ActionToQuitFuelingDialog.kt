/*
 * Navigation action that opens the quit-fueling dialog with a QuitFuelingDialogData. The arguments
 * getter stores the data under "data", as a Parcelable if the class allows it and otherwise as a
 * Serializable. Two actions are equal when their data is equal.
 */
package mivofen

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

class ActionToQuitFuelingDialog(public val dialogData: QuitFuelingDialogData) : NavDirections {

  public override val arguments: Bundle get() {
    val result: Bundle = Bundle()
    // The type test uses the declared class. If the class supports neither interface, the getter
    // throws UnsupportedOperationException on each read.
    if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
      result.putParcelable("data", dialogData as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
        throw UnsupportedOperationException(QuitFuelingDialogData::class.java.getName()
            .plus(" must implement Parcelable or Serializable or must be an Enum."))
      }

      result.putSerializable("data", dialogData as Serializable)
    }

    return result
  }

  /**
   * Fixed action id that NavController resolves against the current destination.
   */
  public override val actionId: Int get() = 2131362057

  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (this === other) {
      result = true
    } else if (other !is ActionToQuitFuelingDialog) {
      result = false
    } else if (!(dialogData == other.dialogData)) {
      result = false
    } else {
      result = true
    }

    return result
  }

  public override fun hashCode(): Int = dialogData.hashCode()

  public override fun toString(): String = "ActionMivoFenToQuitFuelingDialog(data=${dialogData})"
}
