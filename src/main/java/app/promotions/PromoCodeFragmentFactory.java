/*
 * Builds a fresh PromoCodeFragment on each invocation and passes the stored promo code to it
 * through its arguments Bundle.
 */
package app.promotions;

import android.os.Bundle;

import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class PromoCodeFragmentFactory implements Function0<Fragment> {

    public final String promoCode;

    public PromoCodeFragmentFactory(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public final Fragment invoke() {
        PromoCodeFragment f = new PromoCodeFragment();
        Bundle b = new Bundle();
        // Stored under the key "promoCode"; a null code is put into the Bundle as null.
        b.putString("promoCode", promoCode);
        f.setArguments(b);
        return f;
    }
}
