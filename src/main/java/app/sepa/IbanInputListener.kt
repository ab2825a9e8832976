/*
 * Text edits push the raw IBAN into the fragment delegate's input data and clear the field error,
 * while a swipe refresh forces a silent rewards refresh.
 */
package app.sepa

import android.text.Editable
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import telletix.TelleTixFragment
import views.ViewUtils

class IbanInputListener(val owner: Any) : AdyenTextInputEditText.Listener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    override fun onTextChanged(editable: Editable) {
        // Each callback casts owner to its own fragment type, so a mismatched owner throws
        // ClassCastException.
        val fragment = owner as IbanFormFragment
        fragment.sepaDelegate.updateInputData {
            iban = fragment.binding.ibanInput.rawValue
        }
        ViewUtils.clearError(fragment.binding.textInputLayoutIbanNumber)
    }

    override fun onRefresh() {
        val fragment = owner as TelleTixFragment
        (fragment.viewModel as RewardsViewModel).refreshRewards(isForced = true, isSilent = true)
    }
}
