/*
 * View binding for a card form. It exposes a dropdown text field, an Adyen card number input and a
 * text input layout, each set once in the constructor.
 */
package checkout.form;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class CardFormBinding implements ViewBinding {

    public final AppCompatAutoCompleteTextView spinner;
    public final AdyenTextInputEditText cardNumberInput;
    public final TextInputLayout inputLayout;

    /**
     * Callers pass child views they have already found in the inflated layout, and the binding
     * only keeps the references.
     */
    public CardFormBinding(View view, AppCompatAutoCompleteTextView spinner, AdyenTextInputEditText cardNumberInput, TextInputLayout inputLayout) {
        this.spinner = spinner;
        this.cardNumberInput = cardNumberInput;
        this.inputLayout = inputLayout;
    }

    @Override
    public View getRoot() {
        throw null;
    }
}
