/*
 * Marks a consent card as seen. It first sets the held s0_2 value to true, then stores the current
 * wall-clock time in milliseconds as the special offers info card's last dismiss time, through the
 * fragment's rewards view model. The time is read on each invoke, so every call writes a new time.
 */
package app.ui.rewards;

import S.s0_2;

import app.data.AppPreferences;

import hu.jalbenex.core.ui.rewards.RewardsViewModel;
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkConsentSeenAction implements Function0 {

    public final s0_2 $consentShown;

    public final RewardsCouponsFragment this$0;

    public MarkConsentSeenAction(RewardsCouponsFragment fragment, s0_2 consentShown) {
        this.this$0 = fragment;
        this.$consentShown = consentShown;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$consentShown.setValue(true);
        RewardsViewModel viewModel = (RewardsViewModel) this.this$0.getRewardsViewModel();
        long currentTimeMillis = System.currentTimeMillis();
        viewModel.persistentDataSource.lastSpecialOffersInfoCardDismissedDateTime.setValue(currentTimeMillis, AppPreferences.PERSISTENT_PROPERTIES[38]);
        return Unit.INSTANCE;
    }
}
