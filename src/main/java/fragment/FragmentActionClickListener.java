/*
 * Click listener that runs one of three fragment actions, chosen by an integer code fixed at
 * construction. Each branch casts the held fragment to the screen type that action expects, so the
 * fragment and code passed in must match or the click throws ClassCastException.
 */
package fragment;

import app.ext.FragmentExtKt;

import app.ui.nav.NavigationActions;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;


import androidx.navigation.fragment.NavHostFragment;

import hu.jalbenex.core.ui.dashboard.badge.claimabadge.ClaimABadgeDialogFragment;
import hu.jalbenex.core.ui.profile.mobilepurchases.EvvaLioDetailFragment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel.CancelSubscriptionDialogFragment;

import kotlin.Unit;

public final class FragmentActionClickListener implements View.OnClickListener {
  /**
   * Action code 0, 1 or 2; it picks both the branch taken and the fragment subclass that branch
   * casts to.
   */
  public final int action;
  public final Fragment fragment;

  public FragmentActionClickListener(Fragment paramFragment, int paramInt) {
    this.action = paramInt;
    this.fragment = paramFragment;
  }
  
  @Override
  public final void onClick(View paramView) {
    Fragment fragment;
    switch (this.action) {
      default:
        // Only the screens above (actions 0 to 2) use this listener; the library's own date picker toggle is not one of them.
        return;
      // Opens a fixed destination from the EvvaLioDetailFragment, passing an arguments bundle with
      // OPEN_PWG set to true.
      case 2: {
        fragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putBoolean("OPEN_PWG", true);
        Unit unit = Unit.INSTANCE;
        FragmentExtKt.openScreen((EvvaLioDetailFragment)fragment, 2131363125, false, bundle, 2);
        return;
      }
      // Publishes an empty fragment result under the cancellation-request key, so whatever listens
      // for that key is notified with no extra data.
      case 1: {
        Bundle bundle = new Bundle(0);
        FragmentExtKt.setResult((CancelSubscriptionDialogFragment)this.fragment, "KEY_SUBSCRIPTION_CANCELLATION_REQUEST", bundle, null);
        return;
      }
      // Navigates to a fixed destination through the nav controller that owns the badge dialog,
      // with no arguments.
      case 0:
        NavigationActions.navigate(2131361904, NavHostFragment.findNavController((ClaimABadgeDialogFragment)this.fragment), null);
        return;
    } 
  }
}
