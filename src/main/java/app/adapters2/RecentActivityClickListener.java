/*
 * Click listener for a recent activity row that forwards details of a transaction to the holder's
 * tap handler.
 */
package app.adapters2;

import android.view.View;

import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentMethod;
import hu.jalbenex.core.domain.model.UserActivity;

public final class RecentActivityClickListener implements View.OnClickListener {
    public final UserActivity activity;
    public final ActivityViewHolder adapter;

    public RecentActivityClickListener(UserActivity userActivity, ActivityViewHolder recentActivityViewHolder) {
        this.activity = userActivity;
        this.adapter = recentActivityViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String transactionId = this.activity.getTransactionId();
        // Activities without a transaction id are not forwarded, so the click does nothing for
        // them.
        if (transactionId != null) {
            ActivityViewHolder recentActivityViewHolder = this.adapter;
            // Passes the id, transaction type, separator view, whether the payment method is
            // MOBILE_PAYMENT, and the payment status, with the handler read from the holder at
            // click time.
            recentActivityViewHolder.getTapHandler().invoke(transactionId, this.activity.getPaymentMethod().getTransactionType(), recentActivityViewHolder.getSeparatorView(), Boolean.valueOf(this.activity.getPaymentMethod() == PaymentMethod.MOBILE_PAYMENT), this.activity.getPaymentStatus());
        }
    }
}
