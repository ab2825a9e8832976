/*
 * Invoking it calls remove on the held items object with the toast data given at construction. It
 * then returns Unit and ignores any result of remove.
 */
package app.toast;

import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {

    public final o_2 items;

    public final ToastData item;

    public RemoveItemAction(o_2 items, ToastData item) {
        this.items = items;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        items.remove(item);
        return Unit.INSTANCE;
    }
}
