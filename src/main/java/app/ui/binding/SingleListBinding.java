package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class SingleListBinding implements ViewBinding {
    public final RecyclerView contentList;

    public SingleListBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.contentList = recyclerView2;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
