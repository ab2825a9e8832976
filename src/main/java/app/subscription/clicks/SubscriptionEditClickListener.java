/*
 * Click listener that hands its SubscriptionDetailFragment and SubscriptionItem to
 * EditSubscriptionFragment.Navigator to open editing for that subscription.
 */
package app.subscription.clicks;

import android.view.View;

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment;

public final class SubscriptionEditClickListener implements View.OnClickListener {
    public final SubscriptionDetailFragment fragment;
    public final SubscriptionItem item;

    public SubscriptionEditClickListener(SubscriptionDetailFragment subscriptionDetailFragment, SubscriptionItem subscriptionItem) {
        this.fragment = subscriptionDetailFragment;
        this.item = subscriptionItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The item is the one given at construction, not one looked up at click time, so editing a
        // different item needs a new listener.
        EditSubscriptionFragment.Navigator.INSTANCE.invoke(this.fragment, this.item);
    }
}
