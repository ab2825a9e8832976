/*
 * Turns a click on the view into a call of the held rewards action. The clicked view is ignored,
 * and nothing is passed to the action.
 */
package app.dashboard;

import android.view.View;

import app.dashboard.actions.OpenRewardsAction;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final Function0 action;

    public ActionClickListener(OpenRewardsAction action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        action.invoke();
    }
}
