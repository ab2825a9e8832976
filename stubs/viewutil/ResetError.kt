// Stand-in for Adyen Checkout's view helper that clears a field's error (com.adyen.checkout:ui-core), not served by Maven
// Central here.
package viewutil

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.resetError() {
    error = null
    isErrorEnabled = false
}
