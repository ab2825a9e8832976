package app.promotions;

import kotlin.jvm.functions.Function0;

import ui.telletix.TelleTixFragment;

public final class EmptyFragmentFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new TelleTixFragment();
    }
}
