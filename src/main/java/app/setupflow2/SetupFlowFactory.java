/*
 * Injection factory that creates a new SetupFlowLoader on every get(), built from the current
 * values of an AppPreferences provider and a SetupFlowHelper provider.
 */
package app.setupflow2;

import app.data.AppPreferences;

import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper;

public final class SetupFlowFactory implements Rc.e_2 {
    public final lh.a_2<AppPreferences> repositoryProvider;

    public final lh.a_2<SetupFlowHelper> helperProvider;

    public SetupFlowFactory(final lh.a_2<AppPreferences> repositoryProvider,
            final lh.a_2<SetupFlowHelper> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached; each call asks both providers again.
        return new SetupFlowLoader(repositoryProvider.get(), helperProvider.get());
    }
}
