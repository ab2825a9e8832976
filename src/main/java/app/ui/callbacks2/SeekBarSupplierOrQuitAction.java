/*
 * Kotlin no-argument callback whose kind selects the job for its untyped target: kind 0 returns
 * the SeekBar with id seekBar inside a CoreSeekBar, every other kind opens the quit-fueling dialog
 * from a GarriMexFragment and returns Unit.
 */
package app.ui.callbacks2;

import android.widget.SeekBar;

import app.ext.NavExtensionsKt;

import c2.n_2;

import hu.jalbenex.core.R;
import hu.jalbenex.core.domain.model.ScreenName;
import hu.jalbenex.core.domain.model.pap.AuthenticationSource;
import hu.jalbenex.core.ui.common.CoreSeekBar;
import hu.jalbenex.core.ui.pap.garrimex.GarriMexFragment;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import garrimex.ActionGarriMexToQuitFuelingDialog;

public final class SeekBarSupplierOrQuitAction implements Function0 {

    public final int kind;
    public final Object target;

    public SeekBarSupplierOrQuitAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                int i = CoreSeekBar.initMarker;
                SeekBar seekBar = ((CoreSeekBar) target).findViewById(R.id.seekBar);
                return seekBar;
            }
            default: {
                // The target must match the kind, or the cast throws ClassCastException.
                n_2 navController = e2.c_2.a((GarriMexFragment) target);
                // The payload names the before-payment stage of the payment flow and the
                // pump-selection screen, where the check-location callback passes
                // PAP_CHECK_LOCATION instead.
                QuitFuelingDialogData dialogData = new QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT, null, -1L, AuthenticationSource.PAYMENT_FLOW, ScreenName.PAP_PUMP_SELECTION, null, null, 464);
                NavExtensionsKt.navigate(navController, new ActionGarriMexToQuitFuelingDialog(dialogData), null);
                return Unit.INSTANCE;
            }
        }
    }
}
