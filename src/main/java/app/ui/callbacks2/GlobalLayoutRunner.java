package app.ui.callbacks2;

import android.view.ViewTreeObserver;

public final class GlobalLayoutRunner implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewHeightSyncAction layoutAction;

    public GlobalLayoutRunner(ViewHeightSyncAction layoutAction) {
        this.layoutAction = layoutAction;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs once, at the layout after the scroll that added it to its panels
        this.layoutAction.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.layoutAction.footerView != null) {
            this.layoutAction.footerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.layoutAction.invoke();
    }
}
