/*
 * Describes one navigation step to R.id.action_to_quit_fueling_dialog, passing a
 * QuitFuelingDialogData value under the key "data". Each read of arguments builds a separate
 * Bundle, so changes to one returned Bundle do not reach the next.
 */
package app.fueling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

data class ActionMivoFenOptionsToQuitFuelingDialog(
val data: QuitFuelingDialogData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_quit_fueling_dialog



    override val arguments: Bundle get() {
        @Suppress("DEPRECATION")
        val result = Bundle()
        // Parcelable takes priority over Serializable; when the declared type supports neither,
        // UnsupportedOperationException is thrown on every read.
        if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


}
