/*
 * Click listener whose kind chooses the action for its untyped target: kind 0 treats it as a
 * CorePinInputView and runs its onButtonClick callback, every other kind treats it as a
 * GarriMexFragment and navigates to the quit-fueling dialog.
 */
package app.ui.callbacks2;

import android.view.View;

import app.ui.nav.NavigationActions;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.garrimex.GarriMexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CorePinInputView pinView = (CorePinInputView) this.target;
                Function0<Unit> callback = pinView.onButtonClick;
                // A pin view with no callback set makes the click do nothing.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
            default: {
                GarriMexFragment fragment = (GarriMexFragment) this.target;
                // The target's type must match the kind or the cast throws ClassCastException, and
                // findNavController needs the fragment inside a navigation host.
                NavController navController = NavHostFragment.findNavController(fragment);
                NavigationActions.navigate(R.id.action_garriMex_to_quitFuelingDialog, navController, null);
                return;
            }
        }
    }
}
