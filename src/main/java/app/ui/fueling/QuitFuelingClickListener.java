/*
 * Handles the confirm click of the quit-fueling dialog. The two subscription configs only pop back
 * to the start destination. Every other config disables the button, starts the quit request in the
 * background when a transaction id exists, and then picks the next screen from the source in the
 * dialog's arguments. The arguments are read again at each use rather than cached.
 */
package app.ui.fueling;

import hu.jalbenex.core.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import navigation.NavOptionsFactoryKt;
import app.ext.NavExtensionsKt;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingErrorType;
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorScreenConfig;
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogFragment;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

public final class QuitFuelingClickListener implements View.OnClickListener {

    public final QuitFuelingScreenConfig $config;

    public final QuitFuelingDialogFragment this$0;

    public QuitFuelingClickListener(QuitFuelingScreenConfig config, QuitFuelingDialogFragment fragment) {
        this.$config = config;
        this.this$0 = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both subscription flows return here, before the view is disabled and before any quit
        // request is launched.
        if (this.$config == QuitFuelingScreenConfig.SUBSCRIPTION_SETUP_FLOW || this.$config == QuitFuelingScreenConfig.SUBSCRIPTION_PURCHASE_FLOW) {
            NavExtensionsKt.popToStartDestination(NavHostFragment.findNavController(this.this$0));
            return;
        }
        // Disabling the view stops further clicks from reaching this listener, so a second tap
        // cannot launch a second quit request or navigate twice.
        view.setEnabled(false);
        String startTransactionId = this.this$0.getArgs().getData().getTransactionId();
        // Without a transaction id no request is made, but the navigation below still happens.
        if (startTransactionId != null) {
            QuitFuelingPresenter presenter = (QuitFuelingPresenter) this.this$0.getViewModel();
            // GlobalScope is not tied to the fragment's lifecycle, so the request keeps running
            // after the navigation below leaves this dialog.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuitFuelingCoroutine(presenter, startTransactionId));
        }
        switch (this.this$0.getArgs().getData().getSource()) {
            case PAYMENT_FLOW:
                Long opFuelUnitId = this.this$0.getArgs().getData().getFuelingAmount();
                // An amount of exactly -1 skips the error screen and pops to the start
                // destination; a null amount falls through to the error screen.
                if (opFuelUnitId != null && opFuelUnitId.longValue() == -1) {
                    NavExtensionsKt.popToStartDestination(NavHostFragment.findNavController(this.this$0));
                    return;
                }
                // The screen config depends only on whether an amount is set: null gives
                // CANCELLED_POST_PAYMENT, and any other value, such as 5000, gives CANCELLED. The
                // first constructor argument is always null.
                FuelingInfoTimeOutData fuelingTimeoutData = new FuelingInfoTimeOutData(null, this.this$0.getArgs().getData().getFuelingAmount(), this.this$0.getArgs().getData().getFuelingAmount() == null ? FuelingInfoErrorScreenConfig.CANCELLED_POST_PAYMENT : FuelingInfoErrorScreenConfig.CANCELLED, this.this$0.getArgs().getData().getFromOngoingTransaction(), FuelingErrorType.CANCELLED, this.this$0.getArgs().getData().getStationId(), this.this$0.getArgs().getData().getPumpNumber());
                NavOptions navOptions = NavOptionsFactoryKt.createNavOptions(R.id.action_quitFuelingDialogFragment_pop_to_fuellevelgapFragment, false);
                NavController navController = NavHostFragment.findNavController(this.this$0);
                Bundle bundle = new Bundle();
                // The data goes into the bundle under "data" as a Parcelable if the class
                // implements Parcelable, and otherwise as a Serializable. A class implementing
                // neither throws UnsupportedOperationException before any navigation takes place.
                if (Parcelable.class.isAssignableFrom(FuelingInfoTimeOutData.class)) {
                    bundle.putParcelable("data", (Parcelable) (Object) fuelingTimeoutData);
                } else {
                    if (!Serializable.class.isAssignableFrom(FuelingInfoTimeOutData.class)) {
                        throw new UnsupportedOperationException(FuelingInfoTimeOutData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    bundle.putSerializable("data", fuelingTimeoutData);
                }
                NavExtensionsKt.navigateIfNotSelf(navController, R.id.encounteredErrorFragment, bundle, navOptions, null);
                return;
            case SETUP_FLOW:
            case SELECT_PAYMENT_METHOD:
                NavExtensionsKt.popToStartDestination(NavHostFragment.findNavController(this.this$0));
                return;
            case ADD_NEW_PAYMENT_METHOD:
            case PIN_CHANGE:
                // Both sources go to the payment methods screen with no arguments, using options
                // built from the same global action id.
                NavOptions navOptions2 = NavOptionsFactoryKt.createNavOptions(R.id.action_global_paymentMethodsFragment, false);
                NavExtensionsKt.navigateIfNotSelf(NavHostFragment.findNavController(this.this$0), R.id.action_global_paymentMethodsFragment, null, navOptions2, null);
                return;
            // Any other source value throws NoWhenBranchMatchedException. By then the view is
            // already disabled and any quit request has already been launched.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
