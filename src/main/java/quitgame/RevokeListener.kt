package quitgame

import android.app.Dialog
import android.view.View
import app.ext.setResult
import hu.jalbenex.core.ui.pwg.quit.QuitPrizeWinningGameFragment

// The customer quits the game: the tracking screen is told (it revokes the consent) and the dialog closes.
class RevokeListener(
    private val fragment: QuitPrizeWinningGameFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResult("KEY_QUIT_PWG_BUTTON_CLICKED", true, null)
        dialog.dismiss()
    }
}
