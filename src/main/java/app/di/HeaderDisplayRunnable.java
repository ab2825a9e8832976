/*
 * Hides the activity host's header with an animated transition, clears its message and runs an
 * optional callback. It then re-shows the header type with the highest ordinal still in
 * headerTypes, using the data saved for that type. A 300 ms AutoTransition starts on the container
 * before the visibility change, with an optional one-second delay. If the value saved for the
 * chosen type does not match what its branch expects, nothing is re-shown.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;


public final class HeaderDisplayRunnable implements Runnable {
    public final boolean delayed;
    public final ActivityHost host;
    public final Function0 onHidden;

    public HeaderDisplayRunnable(ActivityHost activityHost, Function0 function0, boolean delayed) {
        this.host = activityHost;
        this.onHidden = function0;
        this.delayed = delayed;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityHost activityHost = this.host;
        ViewGroup container = activityHost.container;
        // When transitionTarget is set, only that view is animated; otherwise the transition
        // covers the container's whole subtree.
        AutoTransition auto = new AutoTransition();
        View target = activityHost.transitionTarget;
        if (target != null) {
            auto.addTarget(target);
        }
        auto.setDuration(300L);
        if (this.delayed) {
            // With delayed set, the animation starts 1000 ms later, so it ends about 1300 ms after
            // run.
            auto.setStartDelay(1000L);
        }
        // Must come before the visibility change, since beginDelayedTransition records the start
        // state and animates the changes made after it.
        TransitionManager.beginDelayedTransition(container, auto);
        // 8 is View.GONE, so the header also gives up its layout space.
        activityHost.headerView.setVisibility(8);
        TextView messageView = activityHost.messageView;
        messageView.setText(null);
        // The callback runs before the next type is chosen, so any change it makes to headerTypes
        // affects which header comes back.
        Function0 callback = this.onHidden;
        if (callback != null) {
            callback.invoke();
        }
        // Shows again the remaining header type with the highest ordinal
        Iterator iterator = activityHost.headerTypes.iterator();
        Object next;
        if (!iterator.hasNext()) {
            next = null;
        } else {
            next = iterator.next();
            // Linear scan for the largest ordinal; strict less-than keeps the first of any ties,
            // e.g. ordinals 1, 4, 2 pick 4.
            if (iterator.hasNext()) {
                int ordinal = ((ActivityHost.HeaderType) next).ordinal();
                do {
                    Object next2 = iterator.next();
                    int ordinal2 = ((ActivityHost.HeaderType) next2).ordinal();
                    if (ordinal < ordinal2) {
                        next = next2;
                        ordinal = ordinal2;
                    }
                } while (iterator.hasNext());
            }
        }
        ActivityHost.HeaderType headerType = (ActivityHost.HeaderType) next;
        // An empty headerTypes leaves the header hidden.
        if (headerType == null) {
            return;
        }
        Object savedData = activityHost.savedData.get(headerType);
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("HEADER_DISPLAY_HELPER");
        // savedData may be null here and is then logged as null.
        logger.d("Trying to show " + headerType.name() + " with saved data: " + savedData);
        // Branches go by ordinal 0 to 5, and each re-show passes true as its last argument.
        switch (headerType.ordinal()) {
            case 0:
                activityHost.showPlainHeader(true);
                break;
            case 1:
                // A missing or wrongly typed saved value skips this branch, so the header stays
                // hidden.
                if (savedData instanceof ActivityHost.StatusHeaderData) {
                    ActivityHost.StatusHeaderData statusData = (ActivityHost.StatusHeaderData) savedData;
                    activityHost.showStatusHeader(statusData.first, statusData.second, true);
                }
                break;
            case 2:
                if (savedData instanceof ActivityHost.InfoHeaderData) {
                    ActivityHost.InfoHeaderData infoData = (ActivityHost.InfoHeaderData) savedData;
                    activityHost.showInfoHeader(infoData.first, infoData.second, true);
                }
                break;
            case 3:
                if (savedData instanceof Boolean) {
                    activityHost.showToggleHeader((Boolean) savedData, true);
                }
                break;
            case 4:
                if (savedData instanceof HeaderContent) {
                    activityHost.showContentHeader((HeaderContent) savedData, true);
                }
                break;
            case 5:
                if (savedData instanceof Boolean) {
                    activityHost.showFlagHeader((Boolean) savedData, true);
                }
                break;
            default:
                // Reached only if HeaderType has more than six constants.
                throw new NoWhenBranchMatchedException();
        }
    }
}
