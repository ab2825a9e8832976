/*
 * Supplies a new TierDetailsFragment on each get call, so each request gets its own fragment; the
 * ServiceComponent passed in is stored but get does not use it.
 */
package app.di2;

import dagger.internal.Factory;
import app.service.ServiceComponent;
import app.tier.TierDetailsFragment;

public final class OfferServiceProvider implements Factory {
    public final ServiceComponent component;

    public OfferServiceProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        TierDetailsFragment tierDetailsFragment = new TierDetailsFragment();
        return tierDetailsFragment;
    }
}
