package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import hu.jalbenex.core.ui.common.CoreButton;

import viewbinding.ViewBinding;

public final class ButtonOnlyBinding implements ViewBinding {
    public final CoreButton button;

    public ButtonOnlyBinding(ConstraintLayout constraintLayout, CoreButton coreButton) {
        this.button = coreButton;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
