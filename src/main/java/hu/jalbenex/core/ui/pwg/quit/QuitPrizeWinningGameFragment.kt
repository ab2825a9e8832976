/*
 * Shows the quit dialog and wires its three controls once the dialog exists. The image dismisses,
 * the text cancels and the button revokes, and the revoke listener also receives this fragment.
 * One screen name is logged on each resume and another on each dismissal.
 */
package hu.jalbenex.core.ui.pwg.quit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import app.ui.binding.QuitPrizeWinningGameBinding
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import quitgame.CancelListener
import quitgame.DismissListener
import quitgame.RevokeListener
import clicks.bindClick

open class QuitPrizeWinningGameFragment :
    BaseBindingDialogFragment<QuitPrizeWinningGameBinding>(QuitPrizeWinningGameBinder.BINDER) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_quit_prize_winning_game, container, false)

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PRIZE_WINNING_GAME_REVOKE)
    }

    /**
     * binding is nullable here, so each safe call skips its control when the binding is null.
     */
    override fun setUpViews(dialog: Dialog) {
        binding?.imageView?.bindClick(DismissListener(dialog))
        binding?.button?.bindClick(RevokeListener(this, dialog))
        binding?.textView?.bindClick(CancelListener(dialog))
    }

    /**
     * Logged after the base dismissal, whichever of the three controls closed the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.PRIZE_WINNING_GAME_TRACKING)
    }
}
