/*
 * Checks that the confirm-pump dialog layout contains each required child view, then builds the
 * binding by calling ConfirmPumpDialogBinding.bind on the root. The lookups are nested, so bind is
 * reached only when all nine views are found. Otherwise the id assigned last names the missing
 * view in a NullPointerException, as in the other binder of this package.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode.popup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConfirmPumpDialogBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.RemoteTextView
import androidx.viewbinding.ViewBindings

object ConfirmPumpBinder : (View) -> ConfirmPumpDialogBinding {
    override fun invoke(view: View): ConfirmPumpDialogBinding {
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.amount
        ViewBindings.findChildViewById<TextView>(view, id)?.let { amount ->
            id = R.id.fuelType
            ViewBindings.findChildViewById<RemoteTextView>(view, id)?.let {
                id = R.id.fuelTypeIcon
                ViewBindings.findChildViewById<ImageView>(view, id)?.let { fuelTypeIcon ->
                    id = R.id.pumpDisabledIcon
                    ViewBindings.findChildViewById<ImageView>(view, id)?.let {
                        id = R.id.pumpNumber2
                        ViewBindings.findChildViewById<RemoteTextView>(view, id)?.let {
                            id = R.id.pumpNumberIcon
                            ViewBindings.findChildViewById<ImageView>(view, id)?.let {
                                id = R.id.stationAddress
                                ViewBindings.findChildViewById<TextView>(view, id)?.let { stationAddress ->
                                    val root = view as ConstraintLayout
                                    id = R.id.stationAddressContainer
                                    ViewBindings.findChildViewById<ConstraintLayout>(view, id)?.let {
                                        id = R.id.title
                                        ViewBindings.findChildViewById<RemoteTextView>(view, id)?.let { title ->
                                            return ConfirmPumpDialogBinding.bind(root)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName reports the id of the lookup that returned null.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
