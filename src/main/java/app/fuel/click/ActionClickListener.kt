/*
 * Runs one of three click actions from a single listener, where the selector `api` fixes both the
 * type `target` is cast to and the action taken. With selector 0, a rooted-device activity records
 * that the user continues, then finishes and starts its pending intent. With 1, the sticker
 * restore coroutine starts for the dialog's coupon number. Any other value opens the fueling
 * option detail screen.
 */
package app.fuel.click

import android.view.View
import androidx.navigation.fragment.findNavController
import mvi.launchExclusive
import app.ext.navigateSafe
import mivofen.ActionToFuelingOptionDetail
import app.restore.RestoreStickersCoroutine
import stickers.RestoreStickersViewModel
import hu.jalbenex.core.controller.rootdetection.RootedActivity
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailData
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailScreenConfig
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment
import hu.jalbenex.core.ui.rewards.bcm.restore.RestoreStickersDialogFragment

/**
 * The target must have the type its selector expects, or the cast in onClick throws
 * ClassCastException.
 */
class ActionClickListener(val target: Any, val api: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The selector picks which of the bundled click actions runs.
        when (api) {
            0 -> {
                val activity = target as RootedActivity
                // The flag is set before finish, and the pending intent is then started from the
                // same finishing activity.
                activity.persistentDataSource.continueOnRootedDevice = true
                activity.finish()
                activity.startActivity(activity.pendingIntent)
            }
            1 -> {
                val fragment = target as RestoreStickersDialogFragment
                val viewModel = fragment.viewModel as RestoreStickersViewModel
                // The coroutine gets the view model and the coupon number from the dialog's
                // arguments.
                viewModel.launchExclusive(
                    RestoreStickersCoroutine(
                        viewModel,
                        fragment.args.couponNumber
                    )
                )
            }
            else -> {
                val navController = (target as MivoFenOptionsFragment).findNavController()
                // The detail screen opens with the as-much-as-you-need configuration.
                navController.navigateSafe(ActionToFuelingOptionDetail(
                    FuelAmountOptionDetailData(
                        FuelAmountOptionDetailScreenConfig.FUEL_AS_MUCH_AS_YOU_NEED
                    )), null)
            }
        }
    }
}
