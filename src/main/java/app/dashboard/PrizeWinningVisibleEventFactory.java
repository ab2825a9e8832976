/*
 * Builds a new tracking event named "prize_winning_game_visible" on every invoke, so no event
 * instance is shared between calls.
 */
package app.dashboard;

import analytics.TrackingEvent;

import kotlin.jvm.functions.Function0;

public final class PrizeWinningVisibleEventFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new TrackingEvent("prize_winning_game_visible");
    }
}
