package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class HeaderListBinding implements ViewBinding {
    public final LoadingViewBinding emptyView;
    public final RecyclerView headerBlock;

    public HeaderListBinding(ConstraintLayout constraintLayout, LoadingViewBinding loadingViewBinding, RecyclerView recyclerView) {
        this.emptyView = loadingViewBinding;
        this.headerBlock = recyclerView;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
