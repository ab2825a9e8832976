package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class PullRefreshListBinding implements ViewBinding {
    public final RecyclerView pullList;
    public final FixedCoreSwipeRefreshLayout pullLayout;

    public PullRefreshListBinding(FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout, RecyclerView recyclerView, FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout2) {
        this.pullList = recyclerView;
        this.pullLayout = fixedCoreSwipeRefreshLayout2;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
