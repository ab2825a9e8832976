/*
 * Calls ToastContent again with the toast data, dismiss function and modifier captured at
 * construction, using the first invoke argument cast to k_2. The integer second argument is
 * unboxed and dropped. The stored flags get their lowest bit set and are run through N0_2.a before
 * being handed on, while the field keeps its original value.
 */
package app.toast;

import S.N0_2;
import S.k_2;

import f0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {

    public final int $$changed;

    public final g_2 $modifier;

    public final Function0 $onDismiss;

    public final ToastData $viewModel;

    public ScreenContentWrapper(ToastData viewModel, Function0 onDismiss, g_2 modifier, int changed) {
        this.$viewModel = viewModel;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        int changed = N0_2.a(this.$$changed | 1);
        Function0 onDismiss = this.$onDismiss;
        g_2 modifier = this.$modifier;
        ToastContent.ToastContent(this.$viewModel, onDismiss, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
