package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    public final ImageView imageButton;

    public ImageOnlyBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.imageButton = imageView;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
