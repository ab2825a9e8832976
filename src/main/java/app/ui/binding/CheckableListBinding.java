package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class CheckableListBinding implements ViewBinding {
    public final CheckBox enableCheckBox;
    public final RecyclerView optionList;

    public CheckableListBinding(ConstraintLayout constraintLayout, CheckBox checkBox, RecyclerView recyclerView) {
        this.enableCheckBox = checkBox;
        this.optionList = recyclerView;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
