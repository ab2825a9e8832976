package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class BadgeBinding implements ViewBinding {
    public final ImageView badgeImage;

    public BadgeBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.badgeImage = imageView;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
