package app.dashboard.actions;

import androidx.appcompat.app.AlertController;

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
        TextInputEditText textInputEditText = new TextInputEditText(dashboardFragment.requireContext(), null);
        AppPreferences appPreferences = dashboardFragment.getAppPreferences();
        KProperty<Object> property = AppPreferences.$$delegatedProperties[40];
        textInputEditText.setText((String) appPreferences.testClientId$delegate.getValue(property));
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(dashboardFragment.requireContext());
        AlertController.b_2 params = builder.a;
        params.m = false;
        params.d = "Set TestClientID to:";
        params.s = textInputEditText;
        builder.c("save", new DashboardInputDialogClickListener(dashboardFragment, textInputEditText));
        builder.d();
        return Unit.INSTANCE;
    }
}
