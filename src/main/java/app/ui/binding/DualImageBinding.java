package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;

    public DualImageBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2) {
        this.leftImage = imageView;
        this.rightImage = imageView2;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
