// Stand-in for the input view of Adyen Checkout's BACS direct debit component (com.adyen.checkout:bacs), not served by
// Maven Central here: a view that holds the component's delegate and its sort code field.
package bacs

import com.google.android.material.textfield.TextInputLayout

interface BacsDelegateHolder {
    val bacsDelegate: Delegate
    val binding: Binding

    interface Delegate {
        fun onEvent(event: BacsEditTextEvent)
    }

    interface Binding {
        val textInputLayoutSortCode: TextInputLayout
    }
}
