/*
 * Bundles a transition, its spec and the enter and exit data, and builds AnimatedValues when asked
 * through the callback. createData asks the spec, if present, for an animation built from two
 * objects that each wrap both enter and exit data. It then reads both data objects in an order set
 * by the transition's current state, and returns AnimatedValues holding that animation and two
 * null slots.
 */
package app.compose.animation;

import androidx.compose.animation.EnterExitState;

public final class AnimatedModifierData implements RewardsRefreshCallback {

    public final androidx.compose.animation.core.a_2 transition;
    public final StationFilterListItem enterData;
    public final ExitTransitionData exitData;
    public final androidx.compose.animation.core.a_2.a_3 spec;

    public AnimatedModifierData(androidx.compose.animation.core.a_2.a_3 spec, androidx.compose.animation.core.a_2 transition,
                                StationFilterListItem enterData, ExitTransitionData exitData) {
        this.spec = spec;
        this.transition = transition;
        this.enterData = enterData;
        this.exitData = exitData;
    }

    @Override
    public final AnimatedValues createData() {
        // Stays null when spec is null, so the returned values then carry no animation.
        androidx.compose.animation.core.a_2.a_3.a_4 animation = null;
        if (this.spec != null) {
            animation = this.spec.a(new SurveyResultMapper(this.enterData, this.exitData), new LoadStationsCall(this.enterData, this.exitData));
        }

        // Both data objects are read in the order given by the current state; the results are unused.
        if (transition.a.a() == EnterExitState.PreEnter) {
            this.enterData.getData();
            this.exitData.getData();
        } else {
            this.exitData.getData();
            this.enterData.getData();
        }

        return new AnimatedValues(animation, null, null);
    }
}
