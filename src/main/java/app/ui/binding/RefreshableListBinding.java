package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class RefreshableListBinding implements ViewBinding {
    public final RecyclerView actionButton;
    public final FixedCoreSwipeRefreshLayout refreshLayout;

    public RefreshableListBinding(FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout, RecyclerView recyclerView, FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout2) {
        this.actionButton = recyclerView;
        this.refreshLayout = fixedCoreSwipeRefreshLayout2;
    }

    public static RefreshableListBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363336);
        if (recyclerView != null) {
            FixedCoreSwipeRefreshLayout fixedCoreSwipeRefreshLayout = (FixedCoreSwipeRefreshLayout) view;
            return new RefreshableListBinding(fixedCoreSwipeRefreshLayout, recyclerView, fixedCoreSwipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363336)));
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
