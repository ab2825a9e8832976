package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class SwipeListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final FixedCoreSwipeRefreshLayout swipeRefreshLayout;

    public SwipeListBinding(FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout, RecyclerView recyclerView2, FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout2) {
        this.recyclerView = recyclerView2;
        this.swipeRefreshLayout = fixedCoreSwipeRefreshLayout2;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
