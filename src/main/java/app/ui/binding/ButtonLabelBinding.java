package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

import viewbinding.ViewBinding;

public final class ButtonLabelBinding implements ViewBinding {
    public final CoreButton primaryButton;
    public final RemoteTextView emptyView;

    public ButtonLabelBinding(ConstraintLayout constraintLayout, CoreButton coreButton, RemoteTextView remoteTextView) {
        this.primaryButton = coreButton;
        this.emptyView = remoteTextView;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
