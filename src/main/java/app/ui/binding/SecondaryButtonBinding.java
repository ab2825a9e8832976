package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import hu.jalbenex.core.ui.common.CoreButton;

import viewbinding.ViewBinding;

public final class SecondaryButtonBinding implements ViewBinding {
    public final CoreButton secondaryButton;

    public SecondaryButtonBinding(ConstraintLayout constraintLayout, CoreButton coreButton) {
        this.secondaryButton = coreButton;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
