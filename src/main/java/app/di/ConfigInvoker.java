/*
 * Deferred read of the value kept in the helper's data source store.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ConfigInvoker implements Function0 {
    public final MarketingCloudHelper holder;

    public ConfigInvoker(MarketingCloudHelper marketingCloudHelper) {
        this.holder = marketingCloudHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MarketingCloudHelper holder = this.holder;
        Context context = holder.context;
        // Calls read again on every invoke and returns its result as is.
        return holder.dataSource.store.read();
    }
}
