/*
 * Supplies a new CarouselController on every invocation, so no two callers get the same instance
 * from it.
 */
package app.dashboard.actions;

import app.dashboard.CarouselController;

import kotlin.jvm.functions.Function0;

public final class CreateDefaultInstance implements Function0 {
    public CreateDefaultInstance() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CarouselController();
    }
}
