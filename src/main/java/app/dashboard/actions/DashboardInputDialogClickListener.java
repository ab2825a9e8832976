/*
 * Handles the confirm click of a text-input dialog by storing the entered text as the test client
 * ID in the fragment's app preferences.
 */
package app.dashboard.actions;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import app.data.AppPreferences;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import kotlin.text.StringsKt;

import kotlin.reflect.KProperty;

public final class DashboardInputDialogClickListener implements DialogInterface.OnClickListener {
    
    public final DashboardFragment fragment;
    public final TextInputEditText inputField;
    
    public DashboardInputDialogClickListener(DashboardFragment fragment, TextInputEditText inputField) { this.fragment = fragment; this.inputField = inputField; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        var appPreferences = fragment.getAppPreferences();
        String text = String.valueOf(inputField.getText());
        // Empty or whitespace-only text is stored as null, so submitting a blank field clears the
        // ID; any other text is kept as typed, without trimming.
        String clientId = !StringsKt.isBlank(text) ? text : null;
        appPreferences.setTestClientID(clientId);
    }
}
