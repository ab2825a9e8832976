/*
 * Click handler for the ongoing-transaction dialog that branches on the transaction state stored
 * in the fragment's arguments. A RECEIVED state only dismisses the dialog. Any other state first
 * invalidates the cached dashboard offline data and asks the activity to refresh the dashboard. It
 * then navigates to fueling info for PARTIAL, or to the post-payment overview for every other
 * state.
 */
package ui.navigation

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import hu.jalbenex.core.domain.model.pap.summary.OngoingTransactionState
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.GarriMexSource
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogFragment
import screens.OngoingTransactionDialogFragmentArgs

internal class OngoingTransactionClickListener(
    private val dialogFragment: OngoingTransactionDialogFragment,
    private val dialog: Dialog
) : View.OnClickListener {


    override fun onClick(view: View?) {
        // requireArguments throws IllegalStateException when the fragment has no arguments set.
        when (OngoingTransactionDialogFragmentArgs.fromBundle(dialogFragment.requireArguments()).data.ongoingTransaction.transactionState) {
            OngoingTransactionState.RECEIVED -> dialog.dismiss()
            else -> {
                val proceedResponse = OngoingTransactionDialogFragmentArgs.fromBundle(dialogFragment.requireArguments()).data.ongoingTransaction

                // This runs before any navigation, so the invalidation and refresh happen
                // whichever screen follows. The refresh is skipped without error when the host
                // activity is not a MainActivity or has no dashboardRefresher.
                dialogFragment.viewModelFactory.addInvalidKey("KEY_DASHBOARD_EXTRA_OFFLINE_DATA")
                (dialogFragment.activity as? MainActivity).let { it?.dashboardRefresher?.refresh(null, null, false)}

                when (proceedResponse.transactionState) {
                    OngoingTransactionState.RECEIVED -> dialogFragment.dismiss()
                    // PARTIAL passes only the transaction id and GarriMexSource.ONGOING. Here and
                    // in the overview branch below, transactionId!! throws NullPointerException if
                    // the id is null.
                    OngoingTransactionState.PARTIAL -> {
                        dialogFragment.findNavController().navigateSafe(
                            ActionOngoingTransactionDialogToFuelingInfo(
                                FuelingInfoData(
                                    transactionId = proceedResponse.transactionId!!,
                                    garriMexSource = GarriMexSource.ONGOING,
                                )
                            ),
                            null
                        )
                    }
                    else -> dialogFragment.findNavController().navigateSafe(
                        ActionOngoingTransactionDialogToPostPaymentFuelingOverview(
                            PostPaymentFuelingOverviewData(
                                transactionId = proceedResponse.transactionId!!,
                                transactionState = proceedResponse.transactionState,
                                fromOngoingTransaction = true
                            )
                        ),
                        null
                    )
                }
            }
        }
    }
}
