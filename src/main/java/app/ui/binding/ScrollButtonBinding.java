package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

import viewbinding.ViewBinding;

public final class ScrollButtonBinding implements ViewBinding {
    public final CoreButton actionButton;
    public final RemoteTextView descriptionText;

    public ScrollButtonBinding(ScrollView scrollView, CoreButton coreButton, RemoteTextView remoteTextView) {
        this.actionButton = coreButton;
        this.descriptionText = remoteTextView;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
