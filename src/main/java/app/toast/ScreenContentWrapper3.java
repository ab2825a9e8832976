/*
 * Calls ToastHost again with the E_2 value, the integer title and the modifier captured at
 * construction, using the first invoke argument cast to k_2. The integer second argument is
 * dropped. The stored flags have their lowest bit set and go through N0_2.a before ToastHost
 * receives them.
 */
package app.toast;

import Eh.E_2;

import S.N0_2;
import S.k_2;

import f0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper3 implements Function2 {

    public final int $$changed;

    public final g_2 $modifier;

    public final int $title;

    public final E_2 $zIndex;

    public ScreenContentWrapper3(E_2 zIndex, int title, g_2 modifier, int changed) {
        this.$zIndex = zIndex;
        this.$title = title;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        int changed = N0_2.a(this.$$changed | 1);
        int i = this.$title;
        g_2 modifier = this.$modifier;
        ToastHostKt.ToastHost(this.$zIndex, i, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
