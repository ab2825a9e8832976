/*
 * Re-shows the activity host's header for the type with the highest ordinal in headerTypes, as a
 * Kotlin no-argument function that returns Unit. Unlike HeaderDisplayRunnable, it does no hiding,
 * starts no transition and reads no saved data, leaving all display work to show.
 */
package app.di;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HighestStateHandler implements Function0 {
    public final ActivityHost host;

    public HighestStateHandler(ActivityHost activityHost) {
        this.host = activityHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ActivityHost activityHost = this.host;
        // Picks the header type with the highest ordinal
        Iterator iterator = activityHost.headerTypes.iterator();
        Object next;
        if (!iterator.hasNext()) {
            next = null;
        } else {
            next = iterator.next();
            if (iterator.hasNext()) {
                int ordinal = ((ActivityHost.HeaderType) next).ordinal();
                do {
                    Object next2 = iterator.next();
                    int ordinal2 = ((ActivityHost.HeaderType) next2).ordinal();
                    // Strict less-than keeps the earlier of equal ordinals; e.g. ordinals 3, 0, 5
                    // select 5.
                    if (ordinal < ordinal2) {
                        next = next2;
                        ordinal = ordinal2;
                    }
                } while (iterator.hasNext());
            }
        }
        ActivityHost.HeaderType headerType = (ActivityHost.HeaderType) next;
        // With no types nothing is shown, and Unit is still returned.
        if (headerType != null) {
            activityHost.show(headerType);
        }
        return Unit.INSTANCE;
    }
}
