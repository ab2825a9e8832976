/*
 * Creates a new TelleTixFragment each time it is invoked.
 */
package app.rewards;

import kotlin.jvm.functions.Function0;

import telletix.TelleTixFragment;

public final class TelleTixFragmentFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new TelleTixFragment();
    }
}
