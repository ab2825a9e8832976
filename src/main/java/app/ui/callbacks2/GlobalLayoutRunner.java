package app.ui.callbacks2;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class GlobalLayoutRunner implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Function0 layoutAction;

    public GlobalLayoutRunner(ViewHeightSyncAction layoutAction) {
        this.layoutAction = layoutAction;
    }

    @Override
    public final void onGlobalLayout() {
        this.layoutAction.invoke();
    }
}
