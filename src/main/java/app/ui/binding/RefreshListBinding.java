package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    public final RecyclerView refreshList;
    public final FixedCoreSwipeRefreshLayout refreshHost;

    public RefreshListBinding(FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout, RecyclerView recyclerView, FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout2) {
        this.refreshList = recyclerView;
        this.refreshHost = fixedCoreSwipeRefreshLayout2;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
