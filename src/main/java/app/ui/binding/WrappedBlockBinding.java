package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class WrappedBlockBinding implements ViewBinding {
    public final LoadingViewBinding includedBlock;

    public WrappedBlockBinding(ConstraintLayout constraintLayout, LoadingViewBinding loadingViewBinding) {
        this.includedBlock = loadingViewBinding;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
