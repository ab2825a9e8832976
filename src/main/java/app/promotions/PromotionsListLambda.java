/*
 * Two actions behind one Function0, picked by kind: kind 0 returns a new page-change listener
 * bound to the promotions list fragment, and any other kind runs a toast's action-press callback
 * and returns Unit.
 */
package app.promotions;

import app.toast.ToastData;

import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment;
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment.PageChangeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromotionsListLambda implements Function0 {

    public final Object target;

    public final int kind;

    public PromotionsListLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new PageChangeListener((PromotionsListFragment) target);
            default:
                ((ToastData) target).onActionPress.invoke();
                return Unit.INSTANCE;
        }
    }
}
