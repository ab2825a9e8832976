package app.adapters2;

import app.analytics2.events.PrefilterEvent;

import kotlin.jvm.functions.Function0;

public final class PrefilterVisibleEventProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new PrefilterEvent("prefilter_visible");
    }
}
