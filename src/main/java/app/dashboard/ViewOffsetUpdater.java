/*
 * Moves a holder's image view sideways by setting its x to the first argument times the second
 * times 0.65. For example, 0.5 and 100 place it at 32.5.
 */
package app.dashboard;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewOffsetUpdater implements Function2 {

    public final ChallengeViewHolder adapter;

    public ViewOffsetUpdater(ChallengeViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is unboxed directly, so it must be a non-null Float.
        float floatValue = (Float) obj;
        Integer value = (Integer) obj2;
        // If the holder has no image view, nothing moves, but Unit is still returned.
        View view = adapter.getImageView();
        if (view != null) {
            // A missing value counts as zero
            view.setX(floatValue * (value != null ? value.intValue() : 0) * 0.65f);
        }
        return Unit.INSTANCE;
    }
}
