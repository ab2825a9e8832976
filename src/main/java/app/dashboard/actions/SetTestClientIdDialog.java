/*
 * Shows a dialog with a text field prefilled with the stored test client id. Its save button hands
 * the field, together with the fragment, to DashboardInputDialogClickListener.
 */
package app.dashboard.actions;


import com.google.android.material.textfield.TextInputEditText;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import app.data.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SetTestClientIdDialog implements Function0 {
    public final DashboardFragment $this_showPopupForTestClientId;

    public SetTestClientIdDialog(DashboardFragment dashboardFragment) {
        this.$this_showPopupForTestClientId = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.$this_showPopupForTestClientId;
        // Both the field and the dialog use requireContext, which throws if the fragment is not
        // attached.
        TextInputEditText textInputEditText = new TextInputEditText(dashboardFragment.requireContext(), null);
        AppPreferences appPreferences = dashboardFragment.getAppPreferences();
        textInputEditText.setText(appPreferences.getTestClientID());
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboardFragment.requireContext());
        // The dialog is not cancelable, so back presses and outside taps leave it open. Save is
        // its only button.
        builder.setCancelable(false);
        builder.setTitle("Set TestClientID to:");
        builder.setView(textInputEditText);
        // The listener receives the field itself rather than its current text.
        builder.setPositiveButton("save", new DashboardInputDialogClickListener(dashboardFragment, textInputEditText));
        builder.show();
        return Unit.INSTANCE;
    }
}
