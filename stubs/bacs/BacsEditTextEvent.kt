// Stand-in for Adyen Checkout's BACS direct debit input event (com.adyen.checkout:bacs), not served by Maven Central here:
// the text of a field the shopper changed.
package bacs

import android.text.Editable

data class BacsEditTextEvent(val editable: Editable)
