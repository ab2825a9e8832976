package quitgame

import android.app.Dialog
import android.view.View

// The customer stays in the game: the dialog closes.
class CancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
    }
}
