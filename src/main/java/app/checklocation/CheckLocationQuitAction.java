/*
 * Kotlin no-argument callback that opens the quit-fueling dialog from the check-location screen,
 * with a payload set for the before-payment stage of the payment flow.
 */
package app.checklocation;

import app.ext.NavExtensionsKt;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import hu.jalbenex.core.domain.model.ScreenName;
import hu.jalbenex.core.domain.model.pap.AuthenticationSource;
import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckLocationQuitAction implements Function0 {

    public final CheckLocationFragment fragment;

    public CheckLocationQuitAction(CheckLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host, so this must run while the fragment is attached.
        NavController navController = NavHostFragment.findNavController(this.fragment);
        QuitFuelingDialogData dialogData = new QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT, null, -1L, AuthenticationSource.PAYMENT_FLOW, false, ScreenName.PAP_CHECK_LOCATION, null, null, null);
        NavExtensionsKt.navigate(navController, new ActionCheckLocationToQuitFuelingDialog(dialogData), null);
        // Returns Unit so Kotlin callers get an ordinary function result.
        return Unit.INSTANCE;
    }
}
