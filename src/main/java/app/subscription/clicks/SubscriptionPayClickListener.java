/*
 * Click listener for a subscription pay button. It re-enables the button and changes its label,
 * then opens the setup-flow loader dialog to pay for the subscription currently held by the
 * fragment's view model.
 */
package app.subscription.clicks;

import android.view.View;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint;
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderData;
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel;

public final class SubscriptionPayClickListener implements View.OnClickListener {
    public final CoreButton button;
    public final SubscriptionDetailFragment fragment;

    public SubscriptionPayClickListener(CoreButton coreButton, SubscriptionDetailFragment subscriptionDetailFragment) {
        this.button = coreButton;
        this.fragment = subscriptionDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CoreButton coreButton = this.button;
        SubscriptionDetailFragment subscriptionDetailFragment = this.fragment;
        coreButton.setEnabled(true);
        coreButton.setTextRemote(2132019921);
        // The subscription is read from the view model at click time, not at construction. The
        // loader starts from SUBSCRIPTION_DETAILS with TypeOfPayment.Subscription, followed by
        // false and null. getViewModel() must return a SubscriptionDetailViewModel, or the cast
        // throws.
        SetupFlowLoaderData setupFlowLoaderData = new SetupFlowLoaderData(SetupFlowStartingPoint.SUBSCRIPTION_DETAILS, new TypeOfPayment.Subscription(((SubscriptionDetailViewModel) subscriptionDetailFragment.getViewModel()).getSubscription()), false, null);
        SetupFlowLoaderDialogFragment.Launcher.launch(subscriptionDetailFragment, setupFlowLoaderData);
    }
}
