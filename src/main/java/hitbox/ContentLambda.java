/*
 * Function2 that re-runs HitBoxContent.hitBox with the tracker and content captured at
 * construction, using the composer handle supplied at invoke time.
 */
package hitbox;

import app.analytics2.HitBoxTracker;

import composable.ComposableContent;

import compose.BitUtils;
import compose.ComposerHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2 {

    public final HitBoxTracker tracker;

    public final Function3 content;

    /**
     * These are the change flags from the original call; they are recomputed by updateChangedFlags
     * before each reuse.
     */
    public final int changedBits;

    public ContentLambda(HitBoxTracker tracker, ComposableContent content, int changedBits) {
        this.tracker = tracker;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerHandle handle = (ComposerHandle) composer;
        // Restarts the composable with the "changed" bit forced on
        int flags = BitUtils.updateChangedFlags(changedBits | 1);
        ComposableContent content = (ComposableContent) this.content;
        HitBoxContent.hitBox(tracker, content, handle, flags);
        // Unit is returned to satisfy the Function2 contract.
        return Unit.INSTANCE;
    }
}
