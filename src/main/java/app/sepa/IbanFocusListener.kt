/*
 * Shows or clears the IBAN error on focus change, based on the validation result read from the
 * delegate state.
 */
package app.sepa

import android.content.Context
import android.view.View
import inputs.InputErrorHelper
import validation.IbanValidationResult
import views.ViewUtils

class IbanFocusListener(val fragment: IbanFormFragment, val context: Context) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val result = fragment.sepaDelegate.getState().validationResults.iban
        with(fragment.binding)
        {
            // Gaining focus clears the error, while losing focus shows the stored message only for
            // an invalid result.
            if (hasFocus) {
                ViewUtils.clearError(textInputLayoutIbanNumber)
            } else when (result) {
                is IbanValidationResult.ValidResult -> Unit
                is IbanValidationResult.InvalidResult -> InputErrorHelper.showError(context, result.message, "getString(...)", textInputLayoutIbanNumber)
            }
        }
    }
}
