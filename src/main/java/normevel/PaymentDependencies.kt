/*
 * Bundles the helper, language manager, context and interactor that FetchPaymentMethodsCoroutine
 * reads to build its request.
 */
package normevel

import android.content.Context
import app.di.LanguageManager
import app.remote.PaymentInteractor
import hu.jalbenex.core.util.PaymentHelper

class PaymentDependencies(
    val paymentHelper: PaymentHelper,
    val languageManager: LanguageManager,
    val context: Context,
    val paymentInteractor: PaymentInteractor,
)
