package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class PlainListBinding implements ViewBinding {
    public final RecyclerView itemsList;

    public PlainListBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.itemsList = recyclerView2;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
