/*
 * Creates a new SubscriptionsFragment each time it is invoked.
 */
package app.rewards;

import kotlin.jvm.functions.Function0;

import subscriptions.SubscriptionsFragment;

public final class SubscriptionsFragmentFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new SubscriptionsFragment();
    }
}
