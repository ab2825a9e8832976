package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import viewbinding.ViewBinding;

public final class ComposeHostBinding implements ViewBinding {
    public final ComposeView composeView;

    public ComposeHostBinding(ComposeView composeView2, ComposeView composeView3) {
        this.composeView = composeView3;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
