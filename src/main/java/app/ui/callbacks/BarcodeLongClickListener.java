/*
 * Long-press handler for the loyalty card barcode that copies the barcode text to the clipboard
 * and confirms with a toast shown through the activity's view binding.
 */
package app.ui.callbacks;

import android.view.View;

import app.ext.ContextExtKt;
import app.ui.binding.MainScreenBinding;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.ui.common.CoreToast;

public final class BarcodeLongClickListener implements View.OnLongClickListener {
    public final LoyaltyCardActivity activity;
    public final String barcode;

    public BarcodeLongClickListener(LoyaltyCardActivity loyaltyCardActivity, String str) {
        this.activity = loyaltyCardActivity;
        this.barcode = str;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        // The clip label is the fixed text barcode number; the copied value is the string given at
        // construction.
        ContextExtKt.copyToClipboard(this.activity, "barcode number", this.barcode);
        MainScreenBinding viewBinding = this.activity.getViewBinding();
        int i2 = CoreToast.INITIAL_VALUE;
        viewBinding.toast.show(2132018201, null, null);
        // Returning true marks the long click as consumed.
        return true;
    }
}
