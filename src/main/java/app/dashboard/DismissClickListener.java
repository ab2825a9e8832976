/*
 * Runs the held dashboard action on each click of the view it is attached to. The clicked view
 * itself is not passed on.
 */
package app.dashboard;

import android.view.View;

import app.dashboard.actions.DashboardStaticReference;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {

    public final Function0 action;

    public DismissClickListener(DashboardStaticReference action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        action.invoke();
    }
}
