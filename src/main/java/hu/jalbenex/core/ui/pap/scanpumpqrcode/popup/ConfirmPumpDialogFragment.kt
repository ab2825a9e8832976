/*
 * Shows a popup that confirms the scanned pump, filling the station address and pump number from
 * navigation arguments once the view exists. It reports its own screen view on every resume. On
 * dismiss, it reports the screen it was opened from when that name is present. The close button
 * dismisses the dialog.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ext.getCoreApplication
import app.ext.getFormattedString
import app.ext.trackScreenView
import app.ui.binding.ConfirmPumpDialogBinding
import clicks.ViewClickBinder
import confirmpump.ConfirmPumpDialogArgs
import base.BaseBindingDialogFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName

open class ConfirmPumpDialogFragment : BaseBindingDialogFragment<ConfirmPumpDialogBinding>(ConfirmPumpBinder) {

    private val args by navArgs<ConfirmPumpDialogArgs>()

    override fun onDialogCreated(dialog: Dialog) {
        // binding is nullable here, so if it or the close button is missing, no click handler is
        // attached.
        binding?.closeButton?.let { closeButton ->
            ViewClickBinder.onClick(closeButton) { dialog.dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's setup.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pap_scan_pump_popup_confirm_1, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restores the analytics screen to the caller's screen name; when that name is null,
        // nothing is tracked.
        args.paymentBundle.previousScreenName?.let {
            trackScreenView(screenName = it)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(screenName = ScreenName.PAP_CONFIRM_PUMP_POPUP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.paymentBundle.apply {
            // Throws if the binding was not created by this point.
            with(binding!!) {
                // The address line is written only when both city and postcode are present;
                // otherwise the layout's own text remains.
                if (station.city != null && station.postcode != null) {
                    stationAddress.text = getFormattedString(R.string.pap_confirm_station_address, station.city, station.address, station.postcode)
                }
                pumpNumber.text = getFormattedString(R.string.pap_confirm_pump_number, pump.pumpNumber)
            }
        }
    }
}
