/*
 * Handles a click according to an integer action code. Code 0 expects a SetupCompletedFragment: it
 * stores a success result for the flow's starting destination and pops back to that destination,
 * which stays on the stack. Any other code expects a FuelingInfoFragment and opens a single-choice
 * dialog listing every FuelTransactionState name, with picks going to FuelTypeSelectionListener.
 */
package app.setupflow3

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ext.setResult
import app.fuelinginfo.FuelTypeSelectionListener
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper

class SetupFlowClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0 -> {
                // The cast smart-casts fragment for this branch; a fragment of any other type
                // throws ClassCastException.
                fragment as SetupCompletedFragment
                val result = SetupFlowHelper.SetupFlowResult.Success(null)
                fragment.setResult("SETUP_FLOW_RESULT", result, fragment.navArgs.data.startingPoint.destinationId)
                NavHostFragment.findNavController(fragment).popBackStack(fragment.navArgs.data.startingPoint.destinationId, false)
            }
            else -> {
                fragment as FuelingInfoFragment
                val stateNames = FuelTransactionState.values().map { it.name }.toTypedArray()
                // With -1, no item starts checked.
                val checkedItem = -1
                AlertDialog.Builder(fragment.requireContext())
                    .setSingleChoiceItems(stateNames, checkedItem, FuelTypeSelectionListener(fragment, stateNames))
                    .setTitle("FuelTransactionState selector")
                    .show()
            }
        }
    }
}
