/*
 * Opens a debug menu on a long press, mapping menu labels to actions bound to the dashboard
 * fragment.
 */
package app.dashboard.actions;

import android.view.View;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import java.util.LinkedHashMap;

public final class DashboardLongClickListener implements View.OnLongClickListener {
    
    public final DashboardFragment fragment;
    
    public DashboardLongClickListener(DashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public final boolean onLongClick(View view) {
        var f = fragment;
        // A LinkedHashMap keeps insertion order, so the menu entries appear in the order they are
        // put; reusing a label would replace the earlier action.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("Show...", new DebugMenuMainItems(f));
        linkedHashMap.put("Toggle options...", new DebugKeyOptionsMenu(f));
        linkedHashMap.put("Customer options...", new ConsentDebugMenu(f));
        linkedHashMap.put("Fraud options...", new FraudStatusDebugMenu(f));
        linkedHashMap.put("Showcase", new DashboardOrPinAction(f, 0));
        linkedHashMap.put("Token refresh", new DashboardOrPinDispatcher(f, 0));
        f.showDebugMenu(linkedHashMap);
        // Returning true marks the long press as consumed.
        return true;
    }
}
