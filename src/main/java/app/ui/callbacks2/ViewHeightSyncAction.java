/*
 * Resizes the holder's pager to the natural height of a content view, or to a point between that
 * and a footer's height set by ratio, then returns the pager. GlobalLayoutRunner calls it once
 * after a layout pass, when the views have real widths to measure with.
 */
package app.ui.callbacks2;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class ViewHeightSyncAction implements Function0 {

    public final PagerScrollSync holder;
    public final View contentView;
    public final View footerView;
    public final float ratio;

    public ViewHeightSyncAction(PagerScrollSync holder, View contentView, View footerView, float ratio) {
        this.holder = holder;
        this.contentView = contentView;
        this.footerView = footerView;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke() {
        View pager = this.holder.getPager();
        // With no pager nothing is resized and null is returned.
        if (pager != null) {
            View content = this.contentView;
            // An exact current width with unbounded height gives the height the content wants, not
            // the height it has now.
            content.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int contentHeight = content.getMeasuredHeight();
            ViewGroup.LayoutParams params = pager.getLayoutParams();

            View footer = this.footerView;
            if (footer != null) {
                footer.measure(View.MeasureSpec.makeMeasureSpec(footer.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int footerHeight = footer.getMeasuredHeight();
                // Truncated toward zero: content 400, footer 600 and ratio 0.25 give 50, so the
                // pager gets 450; ratio 0 gives the content height, 1 the footer height.
                int delta = (int) ((footerHeight - contentHeight) * this.ratio);
                params.height = contentHeight + delta;
            } else {
                params.height = contentHeight;
            }

            pager.setLayoutParams(params);
            pager.invalidate();
        }
        return pager;
    }
}
