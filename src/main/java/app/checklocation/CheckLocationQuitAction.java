package app.checklocation;

import app.ext.NavExtensionsKt;

import c2.n_2;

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
        n_2 navController = e2.c_2.a(this.fragment);
        QuitFuelingDialogData dialogData = new QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT, null, -1L, AuthenticationSource.PAYMENT_FLOW, ScreenName.PAP_CHECK_LOCATION, null, null, 464);
        NavExtensionsKt.navigate(navController, new ActionCheckLocationToQuitFuelingDialog(dialogData), null);
        return Unit.INSTANCE;
    }
}
