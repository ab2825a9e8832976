/*
 * Opens coupon details when the user's loyalty data holds personalised coupons. Otherwise it shows
 * an error alert.
 */
package app.dashboard.actions;


import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse;
import hu.jalbenex.core.domain.model.dashboard.CouponData;
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPersonalCouponsDialog implements Function0 {
    public final DashboardFragment $this_showPersonalisedCouponModal;

    public ShowPersonalCouponsDialog(DashboardFragment dashboardFragment) {
        this.$this_showPersonalisedCouponModal = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.$this_showPersonalisedCouponModal;
        LoyaltyMemberResponse loyaltyData = dashboardFragment.getAppPreferences().getLoyaltyData();
        // Null when no loyalty data is stored.
        CouponData filterPersonalizedCoupons = loyaltyData != null ? loyaltyData.filterPersonalizedCoupons() : null;
        // A null result and an empty latest-coupons list both fall through to the error alert. The
        // cast to Collection serves only the isEmpty check.
        if (filterPersonalizedCoupons != null && !((Collection) filterPersonalizedCoupons.getLatestCoupons()).isEmpty()) {
            // Navigation receives the whole filtered CouponData, not just its latest coupons.
            PersonalOffersDialogFragment.CouponNavigator.navigateToCouponDetails(dashboardFragment, filterPersonalizedCoupons);
            return Unit.INSTANCE;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboardFragment.requireContext());
        builder.setTitle("Error");
        builder.setMessage("No personalized coupons found for the user");
        builder.setPositiveButton("ok", null);
        builder.show();
        return Unit.INSTANCE;
    }
}
