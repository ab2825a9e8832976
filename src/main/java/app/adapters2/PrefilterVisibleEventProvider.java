/*
 * Supplies a prefilter event named prefilter_visible each time it is invoked.
 */
package app.adapters2;

import app.analytics2.events.PrefilterEvent;

import app.analytics2.VisibilityEvent;

import kotlin.jvm.functions.Function0;

public final class PrefilterVisibleEventProvider implements Function0<VisibilityEvent> {
    @Override
    public final VisibilityEvent invoke() {
        return new PrefilterEvent("prefilter_visible");
    }
}
