/*
 * Supplies a new TelleTixFragment on every invocation, so no fragment instance is reused.
 */
package app.promotions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import ui.telletix.TelleTixFragment;

public final class EmptyFragmentFactory implements Function0<Fragment> {

    @Override
    public final Fragment invoke() {
        return new TelleTixFragment();
    }
}
