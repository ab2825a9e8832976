/*
 * Click listener for a rewards info card header that passes a captured RemoteTextView to an
 * optional close handler.
 */
package app.adapters2;

import android.view.View;

import hu.jalbenex.core.ui.common.RemoteTextView;

import kotlin.jvm.functions.Function1;

import rewards.ui.InfoCardCloseHandler;

public final class RewardsHeaderClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final RemoteTextView textView;

    public RewardsHeaderClickListener(InfoCardCloseHandler infoCardCloseHandler, RemoteTextView remoteTextView) {
        this.callback = infoCardCloseHandler;
        this.textView = remoteTextView;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.callback;
        // Without a handler the click is ignored; when one is set it receives the text view, not
        // the clicked view.
        if (function1 != null) {
            function1.invoke(this.textView);
        }
    }
}
