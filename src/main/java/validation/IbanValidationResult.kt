package validation

import androidx.annotation.StringRes

// Whether an IBAN is valid; an invalid one carries the message to show.
sealed class IbanValidationResult {
    object ValidResult : IbanValidationResult()
    class InvalidResult(@StringRes val message: Int) : IbanValidationResult()
}
