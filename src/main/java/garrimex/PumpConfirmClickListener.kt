/*
 * Handles confirmation of the selected pump. It first logs a pump-selection analytics event. It
 * then builds a PaymentBundle from the view model's station id, station and the matching pump. It
 * navigates to the options screen when the customer's post-payment flag is true, and to the direct
 * screen when the flag is false or the customer is null.
 */
package garrimex

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.GarriMexSource
import hu.jalbenex.core.ui.pap.garrimex.GarriMexFragment
import hu.jalbenex.core.util.analytics.event.payment.PapPumpSelectedEvent

class PumpConfirmClickListener(val fragment: GarriMexFragment) 
  : View.OnClickListener {
  
  override fun onClick(view: View?) {
    val viewModel = fragment.viewModel

    viewModel.selectedPump?.let { selectedPump ->
      viewModel.analyticsManager.logEvent(
        PapPumpSelectedEvent(PapPumpSelectedEvent.SelectionType.list, viewModel.stationId,
          selectedPump.pumpNumber))
    }

    // A null selectedPump throws here, although the logging block above simply skips that case.
    val selectedPumpNumber = viewModel.selectedPump!!.pumpNumber
    val stationId = viewModel.stationId
    val station = viewModel.station
    // first throws NoSuchElementException if pumpList holds no pump with the selected number.
    val pump = viewModel.pumpList.first { pump -> pump.pumpNumber == selectedPumpNumber }

    val paymentBundle = PaymentBundle(stationId, station, pump,
      source = GarriMexSource.SIMPLE_PUMP_SELECTION)

    // Customers with post-payment enabled get the fuel amount options screen
    val action = if (viewModel.persistentDataSource.customer?.postPaymentEnabled ?: false) {
      ActionGarriMexToMivoFenOptions(paymentBundle)
    } else {
      ActionGarriMexToMivoFen(paymentBundle)
    }
    navigateSafe(fragment.findNavController(), action, null)
  }
}
