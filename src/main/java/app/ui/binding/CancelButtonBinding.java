package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import hu.jalbenex.core.ui.common.CoreButton;

import viewbinding.ViewBinding;

public final class CancelButtonBinding implements ViewBinding {
    public final CoreButton cancelButton;

    public CancelButtonBinding(ConstraintLayout constraintLayout, CoreButton coreButton) {
        this.cancelButton = coreButton;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
