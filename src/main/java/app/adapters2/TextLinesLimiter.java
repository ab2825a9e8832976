/*
 * Caps a description's line count at 4 or 5 depending on how many lines it and a title currently
 * occupy.
 */
package app.adapters2;

import android.widget.TextView;

public final class TextLinesLimiter implements Runnable {
    public final TextView descriptionView;
    public final TextView titleView;

    public TextLinesLimiter(TextView textView, TextView textView2) {
        this.titleView = textView;
        this.descriptionView = textView2;
    }

    @Override
    public final void run() {
        // Four lines only when the title has at least 3 lines and the description at least 5: for
        // a 3-line title and a 6-line description the cap is 4, and for a 2-line title it is 5.
        if (this.titleView.getLineCount() < 3 || this.descriptionView.getLineCount() < 5) {
            this.descriptionView.setMaxLines(5);
        } else {
            this.descriptionView.setMaxLines(4);
        }
    }
}
